/*
 * Converts pixel lengths to dp using the system-wide display density, not the density of any
 * activity's own resources.
 */
package com.milania.utils;

import android.content.res.Resources;

/**
 * Screen measures.
 */
public class ScreenUtils {

    /**
     * Converts px to dp with the screen's density, e.g. 42 px at density 3 gives 14.
     */
    public static float pxToDip(float px) {
        // The density is a scale factor, so density 1 returns px unchanged and larger densities
        // shrink the result.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
