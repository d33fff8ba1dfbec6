/*
 * A SpannableString with one colour span over its whole text. setBold adds a bold StyleSpan over
 * the same range, and each further call adds another identical span.
 */
package com.milania.common.utils.span.style;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Text in one colour, optionally bold, to append to a SpanBuilder.
 */
public class ColorSpan extends SpannableString {

    public ColorSpan(CharSequence text, int color) {
        super(text);
        setSpan(new ForegroundColorSpan(color), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setBold() {
        setSpan(new StyleSpan(Typeface.BOLD), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
