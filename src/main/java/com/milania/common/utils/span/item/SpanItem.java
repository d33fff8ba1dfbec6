/*
 * A SpanSegment under another name. It adds nothing, so SpanBuilder applies only its text size.
 */
package com.milania.common.utils.span.item;

import com.milania.common.utils.span.segment.SpanSegment;

/**
 * A piece of text with its own size, appended through a SpanBuilder.
 */
public class SpanItem extends SpanSegment {

    public SpanItem(CharSequence text) {
        super(text);
    }
}
