/*
 * Keeps one GradientDrawable as its background, with 2 dp corners set in the constructor. Every
 * setter edits that drawable in place, so settings build up across calls instead of resetting.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.milania.utils.DisplayUtils;

/**
 * A text view on a rounded rectangle of one colour.
 */
public class RectangleTextView extends AppCompatTextView {
    private final GradientDrawable rect = new GradientDrawable();

    public RectangleTextView(Context context) {
        this(context, null);
    }

    public RectangleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rect.setCornerRadius(DisplayUtils.dpToPx(2f));
        setBackground(rect);
    }

    public void setRectColor(int color) {
        rect.setColor(color);
    }

    /** The fill colour, as {@link #setRectColor}. */
    public void setRectangleColor(int color) {
        setRectColor(color);
    }

    /**
     * Fill colour, stroke colour and width, and the corner radii from the top left clockwise.
     */
    public void setShapeBackground(int color, int strokeColor, int strokeWidth, float topLeft, float topRight,
                                   float bottomRight, float bottomLeft) {
        rect.setColor(color);
        rect.setStroke(strokeWidth, strokeColor);
        // Each corner's value is given twice, as its x and y radius, to keep the corner circular.
        rect.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                bottomLeft, bottomLeft});
    }

    /**
     * Corner radius in pixels.
     */
    public void setRadius(float radius) {
        // Applies one radius to all corners and replaces per-corner radii from setShapeBackground;
        // whichever of the two runs last decides the corners.
        rect.setCornerRadius(radius);
    }

    /** A 1 px outline in the given colour. */
    public void setStrokeColor(int color) {
        // This also sets the stroke width back to 1 px, overriding any width passed to
        // setShapeBackground.
        rect.setStroke(1, color);
    }
}
