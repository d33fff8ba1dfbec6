/*
 * A LinearLayout whose only addition is a helper that builds and sets a new shape background,
 * replacing any earlier one.
 */
package com.milania.common.widgets;

import android.graphics.drawable.GradientDrawable;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that card views extend.
 */
public class RectangleLayout extends LinearLayout {

    public RectangleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RectangleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A background of one colour with an outline and a radius for each corner (top left, top
     * right, bottom right, bottom left), in px.
     */
    public void setShapeBackground(int solidColor, int strokeWidth, int strokeColor,
                                   float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solidColor);
        shape.setStroke(strokeWidth, strokeColor);
        // GradientDrawable takes eight values, an x and a y radius for each corner clockwise from
        // the top left. Repeating each value keeps every corner circular. Example: 8, 8, 0, 0
        // rounds only the top corners.
        shape.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        setBackground(shape);
    }
}
