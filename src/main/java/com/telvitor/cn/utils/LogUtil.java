/*
 * Sends debug messages to the Android log under one fixed tag; the pattern form builds its text
 * and hands it to the plain form.
 */
package com.telvitor.cn.utils;

import android.util.Log;

/**
 * Debug log. The varargs form fills each "{}" of the pattern with the next argument in turn.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void LogShow(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void LogShow(String pattern, Object... args) {
        // A null pattern or null argument array is logged unfilled, and a null pattern prints as
        // "null".
        if (pattern == null || args == null) {
            LogShow(pattern);
            return;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = pattern.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(pattern, from, at).append(arg);
            from = at + 2;
        }
        // Extra arguments are dropped and unfilled placeholders stay as they are: "a{}b{}" with
        // the single argument 1 gives "a1b{}".
        sb.append(pattern.substring(from));
        LogShow(sb.toString());
    }
}
