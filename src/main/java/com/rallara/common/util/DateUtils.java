package com.rallara.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * A millisecond timestamp as "yyyy-MM-dd" in the device's time zone.
     */
    public static String stampToDateYMD(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(stamp));
    }
}
