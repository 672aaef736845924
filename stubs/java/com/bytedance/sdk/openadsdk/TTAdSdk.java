// Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): no ad service here, every ad load fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    /** Error reported by every load: there is no ad service to fill a request. */
    static final int NO_AD_CODE = -1;

    private static volatile TTAdManager adManager;

    private TTAdSdk() {
    }

    public static synchronized TTAdManager init(Context context, TTAdConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("TTAdSdk.init needs a context and a config");
        }
        if (adManager == null) {
            adManager = new NoAdManager();
        }
        return adManager;
    }

    /** Null until {@link #init} ran. */
    public static TTAdManager getAdManager() {
        return adManager;
    }

    private static final class NoAdManager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoAdNative();
        }
    }

    /** Loads fail at once; the failure is delivered on the main looper, as the callers expect. */
    private static final class NoAdNative implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMs) {
            CSJAdError error = new CSJAdError(NO_AD_CODE, noAdMessage(adSlot));
            main.post(() -> listener.onSplashLoadFail(error));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            String message = noAdMessage(adSlot);
            main.post(() -> listener.onError(NO_AD_CODE, message));
        }

        private static String noAdMessage(AdSlot adSlot) {
            return "no ad for code id " + (adSlot == null ? null : adSlot.codeId) + ": no ad service available";
        }
    }
}
