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

    public RectangleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rect.setCornerRadius(DisplayUtils.dpToPx(2f));
        setBackground(rect);
    }

    public void setRectColor(int color) {
        rect.setColor(color);
    }
}
