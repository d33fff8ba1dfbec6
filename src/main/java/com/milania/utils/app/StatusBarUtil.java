/*
 * One-call setup for a transparent status bar over the page content, handing both steps to
 * StatusBarHelper.
 */
package com.milania.utils.app;

import android.app.Activity;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * A transparent status bar with the page laid out under it.
     */
    public static void setTransparent(Activity activity) {
        StatusBarHelper.setStatusBarColor(activity, null);
        StatusBarHelper.setStatusBarTranslucent(activity, true);
    }
}
