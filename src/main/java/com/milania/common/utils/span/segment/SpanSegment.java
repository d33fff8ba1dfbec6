/*
 * The base value for SpanBuilder pieces: text fixed at construction, plus a size that can be
 * changed and that SpanBuilder applies only when it is positive.
 */
package com.milania.common.utils.span.segment;

/**
 * A piece of text with its own style, appended through a SpanBuilder.
 */
public class SpanSegment {
    public final CharSequence text;
    /** Text size in sp; 0 keeps the view's size. */
    public float textSize;

    public SpanSegment(CharSequence text) {
        this.text = text;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
