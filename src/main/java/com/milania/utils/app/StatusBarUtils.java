package com.milania.utils.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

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
}
