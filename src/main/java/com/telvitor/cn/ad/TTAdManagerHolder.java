package com.telvitor.cn.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telvitor.cn.R;

/**
 * Holds the ad SDK's start-up. MyApplication.init calls init once the user has agreed; until then
 * get() returns null and the screens skip their ads.
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        return sInit ? TTAdSdk.getAdManager() : null;
    }

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_AD_APP_ID")
                .appName(context.getString(R.string.app_name))
                .build());
        sInit = true;
    }
}
