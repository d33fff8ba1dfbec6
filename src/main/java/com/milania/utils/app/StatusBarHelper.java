/*
 * Adjusts the status bar of an activity's window: its height from the framework dimension, its
 * background color, whether content is laid out beneath it, and dark icons. The layout and icon
 * methods change the decor view's system UI visibility bits with OR or a masked AND. Each
 * therefore keeps the flags set by the others, and the calls may come in any order.
 */
package com.milania.utils.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色与模式
 */
public class StatusBarHelper {

    /**
     * Height of the system status bar in pixels, or 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        // The dimension is looked up by name in the framework's resources; getIdentifier answers 0
        // when the name is absent, hence the id > 0 test.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * A null color makes the status bar transparent.
     */
    public static void setStatusBarColor(Activity activity, @Nullable Integer color) {
        Window window = activity.getWindow();
        // The translucent flag would override the chosen color, and the
        // draws-system-bar-backgrounds flag is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color == null ? Color.TRANSPARENT : color);
    }

    public static void setStatusBarColorRes(Activity activity, @ColorRes int colorRes) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    /**
     * With translucent true the page is laid out under the status bar; false gives the space back.
     */
    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int visibility = decor.getSystemUiVisibility();
        // Clearing masks out only these two bits, so other flags such as the light status bar flag
        // survive in both directions.
        decor.setSystemUiVisibility(translucent ? visibility | flags : visibility & ~flags);
    }

    /**
     * Dark status bar icons, for light status bar colors. Needs Android 6.0; older systems keep
     * light icons.
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORing into the current bits keeps any layout flags that setStatusBarTranslucent set
            // earlier.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
