package com.rallara.common.util;

import java.util.regex.Pattern;

public class ValidatorUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
