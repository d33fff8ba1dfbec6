/*
 * A ReplacementSpan that draws a BitmapDrawable whose bounds fix its size. getSize reports the
 * width of the bounds and, except in centre mode, raises the line's ascent so the image fits above
 * the baseline. draw translates the canvas to the chosen vertical position and draws the drawable
 * within its bounds.
 */
package com.milania.common.utils.span.style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws a bitmap at a given size inside text. The alignment takes DynamicDrawableSpan's values:
 * 0 bottom (default), 1 baseline, 2 centre.
 */
public class ScaledBitmapSpan extends ReplacementSpan {
    private final Drawable drawable;
    private int align = DynamicDrawableSpan.ALIGN_BOTTOM;

    public ScaledBitmapSpan(Context context, Bitmap bitmap, int width, int height) {
        drawable = new BitmapDrawable(context.getResources(), bitmap);
        // The bounds start at 0,0. draw places the image by translating the canvas, and getSize
        // reads the width and height back from these bounds.
        drawable.setBounds(0, 0, width, height);
    }

    public void setAlign(int align) {
        this.align = align;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int height = drawable.getBounds().height();
        // fm is null when only the width is wanted. Centre mode leaves the metrics alone, so the
        // line keeps the height of its text.
        if (fm != null && align != DynamicDrawableSpan.ALIGN_CENTER) {
            // Taller than the text: the line grows upwards to fit it.
            fm.ascent = Math.min(fm.ascent, -height);
            // top follows the new ascent when it rises above it: ascent -40 with an image 60 tall
            // becomes -60, and top becomes at most -60. descent is not changed.
            fm.top = Math.min(fm.top, fm.ascent);
        }
        return drawable.getBounds().width();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int height = drawable.getBounds().height();
        int transY;
        if (align == DynamicDrawableSpan.ALIGN_CENTER) {
            // Centred in the line: top 0, bottom 60 and height 40 give 10.
            transY = top + (bottom - top - height) / 2;
        } else if (align == DynamicDrawableSpan.ALIGN_BASELINE) {
            // The image's bottom edge sits on the baseline y.
            transY = y - height;
        } else {
            // The image's bottom edge sits on the line's bottom, which is below the baseline by
            // the descent.
            transY = bottom - height;
        }
        // save and restore undo the translate, so whatever is drawn later is not shifted.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
