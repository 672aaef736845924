package com.telvitor.cn.utils;

import java.util.Locale;

/**
 * 时长显示
 */
public class TimeUtil {

    /**
     * "mm:ss", whole minutes first: 65 gives "01:05", 3600 gives "60:00".
     */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Same form as formatSeconds; the part below a whole second is dropped (59999 gives "00:59").
     */
    public static String formatMilliseconds(long ms) {
        return formatSeconds((int) (ms / 1000));
    }
}
