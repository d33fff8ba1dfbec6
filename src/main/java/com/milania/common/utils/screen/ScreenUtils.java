/*
 * Reads the top display cutout height from the decor view's root window insets. isNotch only
 * checks whether that height is positive.
 */
package com.milania.common.utils.screen;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 屏幕刘海
 */
public class ScreenUtils {

    /**
     * Whether the screen has a cutout (notch) at the top. Known once the window is attached, on
     * Android 9 and later; otherwise false.
     */
    public static boolean isNotch(Activity activity) {
        return getNotchHeight(activity) > 0;
    }

    /**
     * Height in pixels that the top cutout takes, or 0 without one.
     */
    public static int getNotchHeight(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        // getRootWindowInsets is null until the decor view is attached, so an earlier call gives
        // 0.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        // getSafeInsetTop measures only the top edge, so a cutout on another edge gives 0.
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
