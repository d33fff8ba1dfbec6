/*
 * A one-character SpannableString whose only span is a ScaledBitmapSpan. The span draws the bitmap
 * at the given width and height in place of that character.
 */
package com.milania.common.utils.span.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;

import com.milania.common.utils.span.style.ScaledBitmapSpan;

/**
 * A bitmap drawn at a given size in px, appended through a SpanBuilder.
 */
public class ImageSpan extends SpannableString {
    private final ScaledBitmapSpan span;

    public ImageSpan(Context context, Bitmap bitmap, int width, int height) {
        super(" ");
        span = new ScaledBitmapSpan(context, bitmap, width, height);
        // The span covers just the single space from 0 to 1, so the bitmap replaces exactly that
        // character.
        setSpan(span, 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 0 bottom, 1 baseline, 2 centre of the line.
     */
    public void setAlignment(int alignment) {
        // ScaledBitmapSpan treats any value other than centre or baseline as bottom.
        span.setAlign(alignment);
    }
}
