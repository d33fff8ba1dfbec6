/*
 * Draws the page dots as a centred horizontal row of small child views, each with its own oval
 * drawable. setCount rebuilds the dots for a banner list and setCurrent recolours them for the
 * page in view. setCount must therefore run first whenever the banner count changes.
 */
package com.dorsavex.modules.category.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.milania.utils.DisplayUtils;

/**
 * The dots under the category banner: one a banner, the one of the page in view filled white,
 * the others grey.
 */
public class BannerIndicator extends LinearLayout {
    private static final int SELECTED_COLOR = Color.WHITE;
    /**
     * The 80 alpha makes the grey dots about half transparent over the banner.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#80CCCCCC");

    public BannerIndicator(Context context) {
        super(context);
        init();
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Makes one dot a page; none is marked until {@link #setCurrent(int)}.
     */
    public void setCount(int count) {
        // Old dots are cleared first, so calling again with a new count never stacks rows of dots.
        removeAllViews();
        // Dots are 6 dp with half a dot of margin on each side: at density 2 that is 12 px dots
        // with 6 px margins, or 24 px from one dot's start to the next.
        int size = DisplayUtils.dpToPx(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setBackground(dot(NORMAL_COLOR));
            addView(dot, params);
        }
    }

    /**
     * Marks the dot of the page at index; an index past the dots marks none.
     */
    public void setCurrent(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // Both the selected state and a fresh drawable are set. A negative index, like one
            // past the end, leaves every dot grey.
            dot.setSelected(i == index);
            dot.setBackground(dot(i == index ? SELECTED_COLOR : NORMAL_COLOR));
        }
    }

    /**
     * A new drawable is made on every call, so no two dots share one that a later colour change
     * could alter.
     */
    private static GradientDrawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
