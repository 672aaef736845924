/*
 * Receives WeChat Open SDK callbacks and relays the response code to the rest of the app as a
 * WXPayEvent on the LiveEventBus channel "payResult", then closes. The SDK handle is created in
 * onCreate and reused by onNewIntent when a new intent reaches a running instance. It is
 * unregistered in onDestroy.
 */
package com.telvitor.cn.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvitor.cn.entity.WXPayEvent;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest delivery, and handleIntent then
        // dispatches it to onReq or onResp.
        setIntent(intent);
        Log.d("tag", " wxResp onNewIntent:"+intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXPayEntryActivity", "wxResp:");
        // A null response posts nothing, but the activity still finishes.
        if (resp != null) {
            Log.e("WXPayEntryActivity", "wxResp:" + resp.errCode);
            // Only three codes post an event: 0 posts 0, while -1 and -2 both post -2. Any other
            // code posts nothing.
            switch (resp.errCode) {
                case 0:
                    LiveEventBus.get("payResult").post(new WXPayEvent(0));
                    break;
                case -2:
                case -1:
                    LiveEventBus.get("payResult").post(new WXPayEvent(-2));
                    break;
            }

        }
        // finish runs after every response, whatever its code.
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // api is always set here, because onCreate assigns it before the activity can be
        // destroyed.
        api.unregisterApp();
    }
}
