/*
 * Helpers that turn integer cent amounts and doubles into display text. centsToYuan and
 * formatCents both read the integer as an exact BigDecimal of scale 2 and strip trailing zeros.
 * formatAmount then limits the value to at most two decimals and passes its plain text through
 * addThousandSeparators. That method works only on the characters before the decimal point, so the
 * fraction is never split by commas.
 */
package com.milania.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formats for amounts shown to the user.
 */
public class NumberFormatUtils {

    /**
     * True when a is more than b, e.g. a daily price above the sale price.
     */
    public static boolean isGreaterThan(long a, long b) {
        return a > b;
    }

    /**
     * Formats an amount in cents as yuan, with at most two decimals and no trailing zeros, e.g.
     * 12345 gives "123.45", 12340 gives "123.4" and 10000 gives "100".
     */
    public static String formatCents(long cents) {
        // valueOf(cents, 2) is exact, so no floating-point rounding happens. toPlainString avoids
        // the exponent form that stripTrailingZeros gives for round amounts: 10000 strips to 1E+2,
        // but it prints as "100".
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    public static String formatCents(int cents) {
        return formatCents((long) cents);
    }

    /**
     * value / divisor without binary rounding noise: 88 / 10.0 gives 8.8.
     */
    public static double divide(int value, double divisor) {
        // Divides to ten decimals with HALF_UP and then returns to double. valueOf(double) takes
        // the double's shortest decimal text, so 10.0 enters as exactly 10. A zero divisor throws
        // ArithmeticException.
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor), 10, RoundingMode.HALF_UP).doubleValue();
    }

    /**
    /**
     * Puts a comma between each three digits of the whole part, e.g. "1234567.5" gives
     * "1,234,567.5".
     */
    public static String addThousandSeparators(String amount) {
        int end = amount.indexOf('.');
        end = end < 0 ? amount.length() : end;
        int start = amount.startsWith("-") ? 1 : 0;
        StringBuilder result = new StringBuilder(amount);
        // Commas are inserted from the right end of the whole part leftwards, so each insert
        // leaves the positions still to come unshifted. The test i > start keeps a comma off the
        // front and away from a minus sign. For example, "-123456" has end 7 and start 1, so the
        // only comma goes at 4, giving "-123,456".
        for (int i = end - 3; i > start; i -= 3) {
            result.insert(i, ',');
        }
        return result.toString();
    }

    /** Pattern for ratios such as a commission: at most two decimals, no trailing zeros. */
    public static final String decimalPattern = "0.##";

    /**
     * value in a DecimalFormat pattern, e.g. 2.50 in "0.##" gives "2.5".
     */
    public static String formatWithPattern(double value, String pattern) {
        // A new DecimalFormat is made on each call, with the default locale's symbols and its
        // default HALF_EVEN rounding.
        return new java.text.DecimalFormat(pattern).format(value);
    }

    /**
     * An amount in cents as yuan, e.g. 260050 gives 2600.5.
     */
    public static BigDecimal centsToYuan(int cents) {
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros();
    }

    /**
     * A yuan amount with thousand separators and at most two decimals, e.g. 2600.5 gives "2,600.5".
     */
    public static String formatAmount(BigDecimal yuan) {
        // The scale is clamped to 0..2. 2600.5 (scale 1) stays as it is, 1.234 rounds HALF_UP to
        // 1.23, and the negative scale that stripTrailingZeros leaves on 100 (1E+2) is raised to
        // 0, so the plain text is "100".
        return addThousandSeparators(yuan.setScale(Math.max(0, Math.min(2, yuan.scale())), RoundingMode.HALF_UP).toPlainString());
    }
}
