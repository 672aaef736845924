package com.rallara.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices arrive in fen (1/100 yuan) and are shown in yuan.
 */
public class NumberUtils {

    /**
     * Fen to yuan with at most two decimals and no trailing zeros: 1990 gives "19.9", 1800 "18".
     */
    public static String formatPrice(double fen) {
        BigDecimal yuan = BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        return yuan.signum() == 0 ? "0" : yuan.stripTrailingZeros().toPlainString();
    }

    /**
     * A whole number of yuan as shown by the price count-down: 19 gives "19".
     */
    public static String formatPrice2(int yuan) {
        return String.valueOf(yuan);
    }

    /**
     * Fen to yuan with exactly two decimals: 33 gives "0.33", 100 "1.00".
     */
    public static String fenToYuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
