/*
 * A SpanSegment that adds a colour. SpanBuilder reads color directly and skips the colour span
 * when it is 0.
 */
package com.milania.common.utils.span.part;

import com.milania.common.utils.span.segment.SpanSegment;

/**
 * A piece of text in its own colour, appended through a SpanBuilder.
 */
public class TextPart extends SpanSegment {
    /** Text colour; 0 keeps the view's colour. */
    public int color;

    public TextPart(CharSequence text) {
        super(text);
    }

    public void setColor(int color) {
        this.color = color;
    }
}
