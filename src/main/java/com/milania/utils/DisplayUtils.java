/*
 * Every method except getStatusBarHeight reads Resources.getSystem(), whose metrics describe the
 * whole display and not an app's own configuration. getStatusBarHeight looks up the platform
 * dimension through the given context's resources.
 */
package com.milania.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸与单位换算
 * <p>
 * Reads the display metrics of the system resources, so no Context is needed.
 */
public class DisplayUtils {

    /**
     * Converts dp to whole pixels, rounded to the nearest pixel. For example, 15dp at density 2
     * gives 30.
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast to int rounds to the nearest pixel for positive values, e.g.
        // 10.5dp at density 1.5 is 15.75 and gives 16.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Converts pixels to whole dp, rounded to the nearest dp. For example, 42px at density 3
     * gives 14.
     */
    public static int px2dp(float px) {
        // Same rounding as dpToPx, e.g. 43px at density 3 is 14.33 and gives 14.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    /**
     * Height of the status bar in px; 0 when the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no resource has that name, which leads to the 0 result.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
