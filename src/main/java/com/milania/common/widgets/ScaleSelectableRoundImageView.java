/*
 * Measures as its parent class would, then replaces the height with the measured width times the
 * scale given to setScale.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A rounded image whose height follows its width by a set scale (height / width).
 */
public class ScaleSelectableRoundImageView extends SelectableRoundedImageView {
    /**
     * Stays 0 until set, so the height is left alone.
     */
    private float scale;

    public ScaleSelectableRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Height over width; 0 or less keeps the measured height.
     */
    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scale > 0) {
            int width = getMeasuredWidth();
            // Rounds to the nearest pixel: a width of 333 at 0.5 gives 167.
            setMeasuredDimension(width, Math.round(width * scale));
        }
    }
}
