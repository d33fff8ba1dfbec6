/*
 * Collects styled text in one SpannableStringBuilder. Each append adds text at the end and puts
 * spans over only the new range. build returns that same builder, not a copy, so later appends
 * still change the text already handed out.
 */
package com.milania.common.utils.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.milania.common.utils.span.part.TextPart;

import com.milania.common.utils.span.segment.SpanSegment;

/**
 * Builds styled text piece by piece.
 */
public class SpanBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpanBuilder append(CharSequence text) {
        builder.append(text);
        return this;
    }

    public SpanBuilder append(SpanSegment segment) {
        // start is read before the append so that the spans cover exactly the new characters.
        int start = builder.length();
        builder.append(segment.text);
        if (segment.textSize > 0) {
            // The (int) cast truncates, so a size of 13.5 becomes 13.
            builder.setSpan(new AbsoluteSizeSpan((int) segment.textSize, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A colour of 0 means no span, so a fully transparent colour cannot be set this way.
        if (segment instanceof TextPart && ((TextPart) segment).color != 0) {
            builder.setSpan(new ForegroundColorSpan(((TextPart) segment).color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Appends one placeholder character drawn by the span, such as an image span.
     */
    public SpanBuilder appendSpan(Object span) {
        int start = builder.length();
        // One space stands in for the span's drawing. EXCLUSIVE_EXCLUSIVE keeps text appended
        // later out of the span.
        builder.append(" ");
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
