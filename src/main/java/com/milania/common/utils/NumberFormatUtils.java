package com.milania.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formats for amounts shown to the user.
 */
public class NumberFormatUtils {

    /**
     * Formats an amount in cents as yuan, with at most two decimals and no trailing zeros, e.g.
     * 12345 gives "123.45", 12340 gives "123.4" and 10000 gives "100".
     */
    public static String formatCents(long cents) {
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    public static String formatCents(int cents) {
        return formatCents((long) cents);
    }

    /**
     * value / divisor without binary rounding noise: 88 / 10.0 gives 8.8.
     */
    public static double divide2(int value, double divisor) {
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor), 10, RoundingMode.HALF_UP).doubleValue();
    }
}
