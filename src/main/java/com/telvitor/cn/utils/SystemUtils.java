package com.telvitor.cn.utils;

import android.content.Context;
import android.webkit.WebSettings;

public class SystemUtils {

    /**
     * dp to pixels, rounded to the nearest pixel; negative values stay negative.
     */
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The WebView's default user agent, or the system http.agent when no WebView is available.
     */
    public static String getWebViewUA(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return System.getProperty("http.agent", "");
        }
    }
}
