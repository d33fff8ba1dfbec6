/*
 * Layout helpers for pages drawn under the status bar: pushing a view down, coloring the bar with
 * an alpha, and reading the display cutout through the decor view's root window insets. Cutout
 * values need Android 9 and a window that is already attached; otherwise they read as absent.
 */
package com.milania.utils.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * 状态栏布局
 */
public class StatusBarUtils {

    /**
     * Moves view down by the status bar height plus extra pixels, for pages drawn under the status
     * bar. A null view is left alone.
     */
    public static void offsetView(Activity activity, int extra, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += StatusBarHelper.getStatusBarHeight(activity) + extra;
            view.setLayoutParams(params);
        }
    }

    /**
     * Colours the status bar with the colour at the given alpha (0-255).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // Alpha replaces the color's top byte: color 0xFF336699 with alpha 128 gives 0x80336699,
        // and only the low 8 bits of alpha survive the shift.
        StatusBarHelper.setStatusBarColor(activity, (color & 0x00FFFFFF) | (alpha << 24));
    }

    /**
     * Lays the page out under a transparent status bar and moves view below the bar.
     */
    public static void setTranslucentForView(Activity activity, View view) {
        StatusBarHelper.setStatusBarColor(activity, null);
        StatusBarHelper.setStatusBarTranslucent(activity, true);
        // Extra is 0, so the view moves down by exactly the status bar height.
        offsetView(activity, 0, view);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarHelper.getStatusBarHeight(context);
    }

    /** Whether the screen has a cutout (notch) that the system reports for this window. */
    public static boolean hasDisplayCutout(Activity activity) {
        return displayCutout(activity) != null;
    }

    /** Height of the cutout at the top of the screen, 0 without one. */
    public static int displayCutoutHeight(Activity activity) {
        DisplayCutout cutout = displayCutout(activity);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    private static DisplayCutout displayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Root insets are null until the decor view is attached to the window, so calls made
        // earlier report no cutout and a height of 0.
        return insets == null ? null : insets.getDisplayCutout();
    }
}
