/*
 * Reports whether an Activity can still be used: false for null, finishing or (where the platform
 * has it) destroyed activities, and false if the check itself throws.
 */
package com.milania.utils;

import android.app.Activity;
import android.os.Build;

public class ActivityChecks {

    /**
     * 判断Activity是否可用
     */
    public static boolean isActivitySafe(Activity weakReference) {
        boolean result = false;

        if (weakReference != null) {
            try {
                // Build.VERSION_CODES.JELLY_BEAN_MR1 17，
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // isDestroyed is only called on versions that have it; older ones rely on
                    // isFinishing alone.
                    if (!weakReference.isDestroyed() && !weakReference.isFinishing()) {
                        result = true;
                    }
                } else {
                    if (!weakReference.isFinishing()) {
                        result = true;
                    }
                }
            } catch (Exception e) {
                // A failing check is reported and leaves result false.
                Logger.reportException("SafetyReferenceHolder.isActivitySafety", e);
            }
        }

        return result;
    }
}
