/*
 * A SpannableString with a colour span and an absolute size span over its whole text. makeBold and
 * makeItalic add style spans over the same range. applyTo changes only the vertical gravity of the
 * TextView and does not touch this text.
 */
package com.milania.common.utils.span.item;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text in one colour and size (in dp), appended through a SpanBuilder.
 */
public class TextSpan extends SpannableString {

    public TextSpan(CharSequence text, int color, float textSize) {
        super(text);
        setSpan(new ForegroundColorSpan(color), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size is rounded to the nearest whole dip, so 13.5 becomes 14.
        setSpan(new AbsoluteSizeSpan(Math.round(textSize), true), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Aligns the lines of textView: 1 top, 2 centre, 3 bottom; the horizontal gravity stays.
     */
    public void applyTo(TextView textView, int gravity) {
        // Any value other than 1 or 3 gives centre, so 0 becomes CENTER_VERTICAL.
        int vertical = gravity == 1 ? Gravity.TOP : gravity == 3 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        // The mask keeps the current horizontal bits and drops the old vertical ones before the
        // new vertical gravity is added.
        textView.setGravity((textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) | vertical);
    }

    public void makeBold() {
        setSpan(new StyleSpan(Typeface.BOLD), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void makeItalic() {
        setSpan(new StyleSpan(Typeface.ITALIC), 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
