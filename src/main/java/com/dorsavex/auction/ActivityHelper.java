/*
 * Puts the given activity into immersive mode via ViewUtils2.
 */
package com.dorsavex.auction;

import android.app.Activity;

import com.milania.common.utils.ViewUtils2;

public class ActivityHelper {
    public static void finishActivity(Activity activity) {
        ViewUtils2.setImmersiveMode(activity);
    }
}
