/*
 * Wraps a string in a SpannableString whose single span, colour or relative size, covers the whole
 * text.
 */
package com.milania.common.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpanUtil {

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot read; nothing
     * here catches it.
     */
    public static SpannableString colorSpan(String content, String color) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * proportion scales the text size, e.g. 0.5 halves it and 1.5 makes it half again larger.
     */
    public static SpannableString relativeSizeSpan(String content, float proportion) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new RelativeSizeSpan(proportion), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
