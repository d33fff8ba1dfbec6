/*
 * Clips the image to a rounded rectangle over the whole view, with the radius read from the corner
 * field each time the outline is built.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image clipped to round corners of a radius set in code.
 */
public class ScaleRoundImageView extends AppCompatImageView {
    /**
     * Starts at 0, which clips to a plain rectangle.
     */
    private int corner;

    public ScaleRoundImageView(Context context) {
        this(context, null);
    }

    public ScaleRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), corner);
            }
        });
        setClipToOutline(true);
    }

    /**
     * Corner radius in pixels.
     */
    public void setCorner(int corner) {
        this.corner = corner;
        // Runs the provider again, so the clip takes the new radius at once.
        invalidateOutline();
    }
}
