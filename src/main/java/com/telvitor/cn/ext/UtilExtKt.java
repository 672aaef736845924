/*
 * Formats a millisecond count as hours:minutes:seconds and builds a yyyyMMddHHmmss timestamp
 * string for the current time.
 */
package com.telvitor.cn.ext;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class UtilExtKt {
    public static final String formatMillisecond(long millis) {
        if (millis <= 0) {
            return "00:00:00";
        }
        // Only whole seconds count and hours are not wrapped, so 3725000 ms gives 3725 s, then
        // "01:02:05"; zero or negative input has already returned all zeros.
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        return String.format("%02d:%02d:%02d",
                totalSeconds / 3600, minutes, seconds);
    }

    public static final String getSaveTitle() {
        return TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmss"));
    }
}
