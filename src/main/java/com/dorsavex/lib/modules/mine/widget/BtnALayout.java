/*
 * Builds a settings row in code with no layout file: a label that takes the spare width, a value
 * text and a ">" arrow, all centred vertically. Setters replace the two texts and show or hide the
 * arrow. getRightTextView hands out the value view so callers can change it beyond its text.
 */
package com.dorsavex.lib.modules.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.milania.utils.DisplayUtils;

/**
 * A settings row: label on the left, a value text and an arrow on the right.
 */
public class BtnALayout extends LinearLayout {
    private final TextView textView;
    private final TextView rightTextView;
    private final TextView arrowView;

    public BtnALayout(Context context) {
        // Rows made in code and rows inflated from XML both run the same setup below.
        this(context, null);
    }

    public BtnALayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp side padding and a 50dp minimum height, converted to pixels for the current screen.
        int padding = DisplayUtils.dpToPx(15f);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(DisplayUtils.dpToPx(50f));
        textView = new TextView(context);
        textView.setTextColor(0xFF333333);
        // Width 0 with weight 1 lets the label take all the width the value and arrow leave, which
        // pushes them to the right edge.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightTextView = new TextView(context);
        rightTextView.setTextColor(0xFF999999);
        addView(rightTextView);
        arrowView = new TextView(context);
        arrowView.setText(">");
        arrowView.setTextColor(0xFF999999);
        // Left padding only, keeping a gap between the value text and the arrow.
        arrowView.setPadding(DisplayUtils.dpToPx(6f), 0, 0, 0);
        addView(arrowView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void showArrow(boolean show) {
        arrowView.setVisibility(show ? VISIBLE : GONE);
    }
}
