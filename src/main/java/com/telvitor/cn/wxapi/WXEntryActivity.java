/*
 * Receives the WeChat SDK's callbacks: every intent that creates or reaches the activity again
 * goes through handleIntent, which calls onReq or onResp on it. Login responses go on to
 * WechatUtils.onAuthResp, and each response closes the screen.
 */
package com.telvitor.cn.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvitor.cn.utils.social.WechatUtils;

/**
 * Screen the WeChat SDK opens to hand back a login (SendAuth) result; it passes the result to
 * WechatUtils and closes.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WechatUtils.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent once the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WechatUtils.onAuthResp((SendAuth.Resp) resp);
        }
        // Runs for every response type, so responses other than login ones also close the screen.
        finish();
    }
}
