/*
 * Controls whether an activity's window extends into the display cutout, and reports how far a
 * page drawn under the status bar should keep its top bar down. The override is one static value
 * shared by every activity until it is reset with null. cutoutHeight returns the override first
 * and measures the screen only when none is set.
 */
package com.milania.utils.app;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.Nullable;

/**
 * Whether a page is drawn into the screen's cutout, and how far its top bar moves down for it.
 */
public class CutoutHelper {
    /**
     * Shared by the whole process; a value of 0 is honored and makes cutoutHeight return 0.
     */
    private static Integer cutoutOverride;

    /** With true the page is drawn into a cutout on the short edges; false keeps it below. */
    public static void setCutoutFlag(Activity activity, boolean intoCutout) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = intoCutout
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            // The attributes are edited in place and only take effect once they are handed back
            // through setAttributes.
            activity.getWindow().setAttributes(params);
        }
    }

    /** A fixed height for cutoutHeight to give; null goes back to the screen's own. */
    public static void setCutoutOverride(Activity activity, @Nullable Integer height) {
        cutoutOverride = height;
    }

    /**
     * Room a top bar leaves above itself on a page drawn under the status bar: the override, else
     * the larger of the status bar and the cutout.
     */
    public static int cutoutHeight(Activity activity) {
        if (cutoutOverride != null) {
            return cutoutOverride;
        }
        // A 72 px status bar and an 80 px cutout inset give 80; before Android 9 the cutout counts
        // as 0, so the status bar height is used.
        return Math.max(StatusBarHelper.getStatusBarHeight(activity), StatusBarUtils.displayCutoutHeight(activity));
    }
}
