package com.milania.common.utils;

import android.app.Activity;

/**
 * Guards against using an activity that is gone. Null counts as not alive, and short-circuiting
 * keeps the later calls off a null reference.
 */
public class ActivityUtils {
    /**
     * Whether the activity is neither finishing nor destroyed.
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
