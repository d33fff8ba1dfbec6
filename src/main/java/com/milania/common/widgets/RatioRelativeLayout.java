/*
 * Sets its height from the width it is given before the usual RelativeLayout measure runs.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A box whose height follows its width by a ratio (height = width / ratio), such as an image's
 * aspect ratio.
 */
public class RatioRelativeLayout extends RelativeLayout {
    private float ratio;

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width over height; 0 or less leaves the height to the layout.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified width has no usable size, so the ratio is skipped then. Otherwise the
        // height becomes exact and the parent's height spec is ignored. Example: width 1080 with
        // ratio 1.5 gives 720.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
