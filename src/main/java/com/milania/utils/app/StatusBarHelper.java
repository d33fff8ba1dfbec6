package com.milania.utils.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Status bar colour, icon shade and whether the page is laid out under the bar.
 */
public class StatusBarHelper {

    /**
     * Height of the system status bar in pixels, or 0 when the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * A null colour makes the bar transparent.
     */
    public static void setStatusBarColor(Activity activity, @Nullable Integer color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color == null ? Color.TRANSPARENT : color);
    }

    public static void setStatusBarColorRes(Activity activity, @ColorRes int colorRes) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    /**
     * When translucent, the page is laid out from the top of the screen, under the status bar.
     */
    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        View decorView = activity.getWindow().getDecorView();
        int underBar = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(translucent ? flags | underBar : flags & ~underBar);
    }

    /**
     * Dark status bar icons, for a light bar. Android before 6.0 keeps light icons.
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
