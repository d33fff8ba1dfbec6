/*
 * Gives itself a white background with 4 dp corners and a 3 dp elevation. The shadow follows the
 * outline that the rounded background provides.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.milania.utils.DisplayUtils;

/**
 * A white rounded card that casts a shadow around its content.
 */
public class YitShadowLayout extends FrameLayout {

    public YitShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable card = new GradientDrawable();
        card.setColor(0xFFFFFFFF);
        // Converted from dp to pixels, so the corners scale with screen density.
        card.setCornerRadius(DisplayUtils.dpToPx(4f));
        setBackground(card);
        setElevation(DisplayUtils.dpToPx(3f));
    }
}
