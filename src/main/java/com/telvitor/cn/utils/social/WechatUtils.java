package com.telvitor.cn.utils.social;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login. login asks the WeChat app for an authorization; its answer comes back through
 * wxapi.WXEntryActivity to onAuthResp, which calls the waiting IShareCallBack: loginSuccess with
 * the authorization code as its FIRST argument (LoginDialog sends that argument to the server as
 * "code"; WeChat login gives no profile data here, so the other four are empty), Cancel when the
 * user backs out, Fail otherwise.
 */
public class WechatUtils {

    /**
     * Same app id as WXPayEntryActivity and VipActivity.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static IShareCallBack pendingCallBack;

    public static void login(Context context, IShareCallBack callBack) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        pendingCallBack = callBack;
        // false when WeChat is missing or can't take the request: the login has failed.
        if (!api.sendReq(req)) {
            pendingCallBack = null;
            callBack.Fail("微信登录失败，请确认已安装微信");
        }
    }

    /**
     * WeChat's answer to the pending login (called by WXEntryActivity); dropped when no login waits.
     */
    public static void onAuthResp(SendAuth.Resp resp) {
        IShareCallBack callBack = pendingCallBack;
        if (callBack == null) return;
        pendingCallBack = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callBack.loginSuccess(resp.code, "", "", "", "");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callBack.Cancel();
        } else {
            callBack.Fail("微信登录失败");
        }
    }
}
