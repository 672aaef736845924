package com.telvitor.cn.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间
 */
public class TimeUtils {

    /**
     * The current local time in the given SimpleDateFormat pattern, e.g. "yyyy.MM.dd".
     */
    public static String getNowTimeStr(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
