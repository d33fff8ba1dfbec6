/*
 * Measures as an ordinary image view, then sets the height to the measured width times a stored
 * ratio. The three setters store that ratio in different forms and request a new layout, and
 * onMeasure applies it.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.milania.common.utils.UrlUtil;

/**
 * Image whose height follows its width by a ratio (height / width); with no ratio it measures as
 * an ordinary image view.
 */
public class ScaleImageView extends LoadImageView {
    /**
     * Height over width; 0 or less means no override.
     */
    private float scaleRatio;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ratio of the image at url (width / height); a ratio of 0 or less leaves the height as
     * laid out. The caller loads the image.
     */
    public void setUrlAndRatio(String url, float ratio) {
        // Inverts width over height, so a ratio of 2 stores 0.5.
        setScaleRatio(ratio > 0 ? 1 / ratio : 0);
    }

    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
        requestLayout();
    }

    /**
     * Takes the ratio from the size the image URL names, or defaultScale when it names none.
     */
    public void setScaleByUrl(String url, float defaultScale) {
        // Used as height over width, just as it is returned; 0 or less falls back to defaultScale.
        float scale = UrlUtil.getThumbScale(url);
        setScaleRatio(scale > 0 ? scale : defaultScale);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scaleRatio > 0) {
            int width = getMeasuredWidth();
            // The cast drops the fraction: a width of 301 at 0.5 gives 150.
            setMeasuredDimension(width, (int) (width * scaleRatio));
        }
    }
}
