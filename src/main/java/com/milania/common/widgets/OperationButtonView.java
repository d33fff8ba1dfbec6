/*
 * Builds its two lines in code as a vertical, centred stack at least 120 dp wide, in white by
 * default. setupStyle is the full setup: it colours the background through setButtonColor, colours
 * both lines, then fills them through setButtonText.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.milania.utils.DisplayUtils;

/**
 * A rounded button of a main line and an optional second line, in white on a colour.
 */
public class OperationButtonView extends LinearLayout {
    private final TextView mainText;
    private final TextView subText;

    public OperationButtonView(Context context) {
        this(context, null);
    }

    public OperationButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setMinimumWidth(DisplayUtils.dpToPx(120f));
        mainText = new TextView(context);
        // Text sizes are in sp, so they follow the user's font scale.
        mainText.setTextSize(15);
        mainText.setTextColor(0xFFFFFFFF);
        subText = new TextView(context);
        subText.setTextSize(11);
        subText.setTextColor(0xFFFFFFFF);
        subText.setVisibility(GONE);
        addView(mainText);
        addView(subText);
    }

    public void setButtonColor(@ColorRes int colorRes) {
        // Each call makes a new drawable with fixed 4 dp corners. colorRes is a resource id, not
        // an ARGB value, and ContextCompat.getColor throws if it names no colour.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(ContextCompat.getColor(getContext(), colorRes));
        shape.setCornerRadius(DisplayUtils.dpToPx(4f));
        setBackground(shape);
    }

    /** The button's colour, its lines and their text colour. */
    public void setupStyle(@ColorRes int colorRes, String main, @ColorRes int textColorRes, String sub) {
        setButtonColor(colorRes);
        mainText.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        subText.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        setButtonText(main, sub);
    }

    /** An empty second line is hidden. */
    public void setButtonText(String main, String sub) {
        mainText.setText(main);
        subText.setText(sub);
        // TextUtils.isEmpty treats null like an empty string, so null hides the second line too.
        subText.setVisibility(TextUtils.isEmpty(sub) ? View.GONE : View.VISIBLE);
    }
}
