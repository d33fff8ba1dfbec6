/*
 * Measures its height under the width's spec, so a fixed or bounded width applies to both sides.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image as high as it is wide.
 */
public class SquareRoundedImageView extends AppCompatImageView {

    public SquareRoundedImageView(Context context) {
        super(context);
    }

    public SquareRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 200 px, the view measures 200 by 200.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
