/*
 * Static helpers for list cards and screens. They build transparent spacer drawables whose
 * intrinsic size alone gives the gap, set system font families on TextViews, and read or change
 * the activity window's display state. None of them keep any state between calls.
 */
package com.milania.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * View helpers for list cards.
 */
public class ViewUtils2 {

    /**
     * A transparent drawable of the given height in px, e.g. the gap between the rows of a
     * FlexboxLayout.
     */
    /**
     * Height of the screen the activity shows on, in px.
     */
    public static int getScreenHeight(Activity activity) {
        // Read from the activity's resources' DisplayMetrics rather than from a measured window.
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static GradientDrawable createTransparentHeightDrawable(int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        // Width 0 and the given height, so a layout that uses it as a divider adds only vertical
        // space. The transparent fill draws nothing visible.
        drawable.setSize(0, height);
        return drawable;
    }

    /**
     * A transparent drawable of the given width in px, e.g. the gap between the items of a row.
     */
    public static GradientDrawable createTransparentWidthDrawable(int width) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        // The given width and height 0, so a layout that uses it as a divider adds only horizontal
        // space.
        drawable.setSize(width, 0);
        return drawable;
    }

    /**
     * Sets the sans-serif typeface that headings use.
     */
    public static void setTypefaceAvenir(TextView textView) {
        // A system font family named by string, so no font file is loaded from the app.
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    /**
     * Sets the narrow typeface that prices use, in its medium weight.
     */
    public static void setTypefaceDinMedium(TextView textView) {
        // The weight comes from the family name itself, which is why the style stays NORMAL.
        textView.setTypeface(Typeface.create("sans-serif-condensed-medium", Typeface.NORMAL));
    }

    /**
     * Sets the narrow typeface that prices use.
     */
    public static void setTypefaceDinRegular(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
    }

    /**
     * Hides the status and navigation bars; a swipe from the edge shows them for a while.
     */
    public static void setImmersiveMode(Activity activity) {
        // The LAYOUT_ flags lay the content out as if the bars were hidden, so it does not jump
        // when they return. HIDE_NAVIGATION and FULLSCREEN hide the bars. IMMERSIVE_STICKY lets a
        // swipe show them translucently for a while without clearing these flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
