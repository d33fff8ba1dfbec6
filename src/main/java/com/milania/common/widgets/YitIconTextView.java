/*
 * Applies one icon typeface, loaded from assets once per process and shared by every instance
 * through static fields. Each view takes the font in its constructor.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.milania.utils.Logger;

/**
 * TextView that draws its text with the app's icon font (asset "iconfont.ttf"), so icon strings
 * show as icons. Without that asset the text keeps the default font.
 */
public class YitIconTextView extends AppCompatTextView {
    private static Typeface iconFont;
    /**
     * Set before the load is tried, so a failed load is not retried and later views keep the
     * default font.
     */
    private static boolean iconFontLoaded;

    public YitIconTextView(Context context) {
        this(context, null);
    }

    public YitIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = getIconFont(context);
        if (font != null) {
            setTypeface(font);
        }
    }

    /**
     * Synchronized so that two threads building views at once cannot load the font twice.
     */
    private static synchronized Typeface getIconFont(Context context) {
        if (!iconFontLoaded) {
            iconFontLoaded = true;
            try {
                iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "iconfont.ttf");
            } catch (RuntimeException e) {
                Logger.logError("YitIconTextView", "icon font missing");
            }
        }
        return iconFont;
    }
}
