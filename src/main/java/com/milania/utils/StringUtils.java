/*
 * Null-tolerant string helpers for blankness and numeric or Chinese content checks, conversion to
 * numbers, booleans and colors with fallbacks, shortening and formatting text, and emptiness tests
 * on collections. Most checks go through isBlank, which also treats the literal text "null" as
 * blank, and the number converters guard parsing with the regex checks isInteger and isDecimal.
 */
package com.milania.utils;

import android.graphics.Color;

import androidx.annotation.Nullable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * @Description: 取第一个有效的颜色
     */
    public static int firstValidColor(String main, String backup) {
        final int color = parseColor(main);
        // 0 doubles as the failure value of parseColor, so a main color that parses to 0, such as
        // "#00000000", falls through to backup.
        if (color != 0) {
            return color;
        }
        return parseColor(backup);
    }

    /**
     * 截取title
     */
    public static String ellipsize(final String title, int max) {
        if (StringUtils.isBlank(title)) {
            return "";
        } else if (title.length() <= max) {
            return title;
        }
        // Keeps max - 1 characters and appends three dots, e.g. a 10-character title with max 5
        // becomes its first 4 characters plus "...".
        return title.substring(0, max - 1) + "...";
    }

    public static boolean containsChinese(String title) {
        // The range covers the CJK Unified Ideographs block; one such character anywhere is enough
        // for find to succeed.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(title);
        return matcher.find();
    }

    /**
     * 判断是否为浮点数
     */
    public static boolean isDecimal(String str) {
        // Every part is optional, so "", "12", "12." and ".5" all match. A sign must be followed by
        // a digit or by a point and a digit, so "-1.5" and "-.5" match but "-" alone does not.
        Pattern pattern = Pattern.compile("([-+](?=\\.?[0-9]))?[0-9]*(\\.?)[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 是否为空
     */
    public static boolean isBlank(@Nullable String str) {
        if (str != null) {
            str = str.trim();
        }

        // After trimming, null, the empty string and the literal text "null" all count as blank,
        // so " null " is blank too.
        if (str == null || str.equals("null") || "".equals(str)) {
            return true;
        }

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static boolean isPhoneNumber(String phone) {
        // Length counts every character, so a leading sign takes one of the 11 places.
        return !isBlank(phone) && isInteger(phone) && phone.length() == 11;
    }

    /**
     * 判断是否为整数
     *
     * @param str 传入的字符串
     * @return 如果是整数返回true, 否则返回false
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("[-+]?[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * @Description: 转为boolean类型
     */
    public static boolean toBoolean(String value) {
        return toBooleanOrDefault(value, false);
    }

    /**
     * @Description: 转为color类型
     */
    public static int parseColor(String color) {
        // Only strings starting with "#" are handed to Color.parseColor; a malformed one such as
        // "#12" is reported and, like one missing the "#", yields 0.
        if (isBlank(color) || !color.startsWith("#")) {
            return 0;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            Logger.reportException(StringUtils.class.getSimpleName(), e);
            return 0;
        }
    }

    public static double toDouble(String value) {
        if (!isBlank(value) && isDecimal(value)) {
            return Double.parseDouble(value);
        }
        return 0;
    }

    public static float toFloat(String value) {
        if (!isBlank(value) && isDecimal(value)) {
            // Input that is blank or not decimal ends in toIntOrDefault's default, 0.
            return Float.parseFloat(value);
        }
        return toIntOrDefault(value, 0);
    }

    public static int toInt(String value) {
        return toIntOrDefault(value, 0);
    }

    public static long toLong(String value) {
        return toLongOrDefault(value, 0);
    }

    public static long toLongOrDefault(String value, long defaultValue) {
        try {
            // No blank check here: null or non-numeric text makes Long.parseLong throw
            // NumberFormatException, which returns the default.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int toIntOrDefault(String value, int defaultValue) {
        if (!isBlank(value) && isInteger(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static int[] toIntArray(List<Integer> integerList) {
        if (isEmpty(integerList)) {
            return new int[0];
        }
        int[] arr = new int[integerList.size()];
        for (int i = 0; i < integerList.size(); i++) {
            arr[i] = integerList.get(i);
        }
        return arr;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static boolean toBooleanOrDefault(String value, boolean defaultValue) {
        if (!isBlank(value)) {
            try {
                // parseBoolean is true only for "true" in any case; any other non-blank text such
                // as "yes" gives false, not the default.
                return Boolean.parseBoolean(value);
            } catch (Exception e) {
                Logger.reportException("parseBoolean", e);
            }
        }

        return defaultValue;
    }

    /**
     * 判断是中文
     */
    public static boolean isChineseOnly(final String text) {
        if (isBlank(text) || isBlank(text.trim())) {
            return false;
        } else {
            char[] chars = text.trim().toCharArray();

            for (int i = 0; i < chars.length; ++i) {
                // Each character of the trimmed text is tested on its own, so one space or Latin
                // letter between ideographs makes the result false.
                if (!containsChinese(text.trim().substring(i, i + 1))) {
                    return false;
                }
            }

            return true;
        }
    }

    public static String formatDouble(double d) {
        // At least one integer digit and exactly two decimals; RoundingMode.DOWN truncates toward
        // zero, so 3.149 gives "3.14" and -1.999 gives "-1.99".
        DecimalFormat df = new DecimalFormat("######0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(d);
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(int[] array) {
        return array == null || array.length == 0;
    }
}
