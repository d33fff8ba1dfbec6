/*
 * A SpannableString whose whole text is covered by one ReplacementSpan, which draws a filled
 * rounded box with the text inside it. The setters write into the single Label after construction,
 * and the span reads those fields when it measures and draws, so changes take effect at the next
 * layout. Text sizes are turned from sp into px when they are set; paddings and radius are used as
 * given.
 */
package com.milania.common.utils.span.item;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

/**
 * A label on a rounded box of its own colour, appended through a SpanBuilder. Sizes of text are in
 * sp, paddings and radius in px.
 */
public class TagSpan extends SpannableString {
    private final Label label = new Label();

    public TagSpan(CharSequence text, int backgroundColor, float labelTextSize, int textColor) {
        super(text);
        label.backgroundColor = backgroundColor;
        // Converted with the system display metrics rather than a context's, so 10 sp at a font
        // scale of 3 becomes 30 px.
        label.labelTextSize = sp(labelTextSize);
        label.textColor = textColor;
        setSpan(label, 0, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Size of the text around the tag; the box is at least as tall as that text.
     */
    public void setTextSize(float textSize) {
        label.lineTextSize = sp(textSize);
    }

    public void setCornerRadius(float radius) {
        label.radius = radius;
    }

    public void setHorizontalPadding(int padding) {
        label.horizontalPadding = padding;
    }

    public void setVerticalPadding(int padding) {
        label.verticalPadding = padding;
    }

    /**
     * 2 centres the box in the line; any other value puts it on the bottom of the line.
     */
    public void setAlignment(int alignment) {
        label.alignment = alignment;
    }

    private static float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, Resources.getSystem().getDisplayMetrics());
    }

    private static class Label extends ReplacementSpan {
        int backgroundColor;
        int textColor;
        float labelTextSize;
        float lineTextSize;
        float radius;
        int horizontalPadding;
        int verticalPadding;
        int alignment;

        private float boxHeight(Paint labelPaint) {
            Paint.FontMetrics metrics = labelPaint.getFontMetrics();
            // The box height is the label text's ascent-to-descent plus the vertical padding on
            // both sides. Ascent -28, descent 8 and padding 4 give 44.
            float height = metrics.descent - metrics.ascent + 2 * verticalPadding;
            // With a line text size, the box grows to at least that text's full height, so a small
            // tag still fills a taller line.
            if (lineTextSize > 0) {
                // A copy, so changing the size does not touch the label paint's own metrics.
                Paint line = new Paint(labelPaint);
                line.setTextSize(lineTextSize);
                Paint.FontMetrics lineMetrics = line.getFontMetrics();
                height = Math.max(height, lineMetrics.descent - lineMetrics.ascent);
            }
            return height;
        }

        private Paint labelPaint(Paint paint) {
            // A copy, so the TextView's paint keeps its size and colour; draw changes the colour
            // only on this copy.
            Paint labelPaint = new Paint(paint);
            labelPaint.setTextSize(labelTextSize);
            return labelPaint;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint labelPaint = labelPaint(paint);
            // The width is the measured text plus padding on both sides, rounded. fm is left
            // unchanged, so the line's height comes from the surrounding text and not from the
            // box.
            return Math.round(labelPaint.measureText(text, start, end) + 2 * horizontalPadding);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Paint labelPaint = labelPaint(paint);
            float height = boxHeight(labelPaint);
            // Centre mode places the box at top + (line height - box) / 2, so top 0, bottom 60 and
            // height 44 give 8. Any other mode puts the box's bottom on the line's bottom.
            float boxTop = alignment == 2 ? top + (bottom - top - height) / 2 : bottom - height;
            float width = labelPaint.measureText(text, start, end) + 2 * horizontalPadding;
            labelPaint.setColor(backgroundColor);
            // The colour is set to the background before the box is drawn and switched to the text
            // colour only afterwards; reversing the order would paint both in one colour.
            canvas.drawRoundRect(new RectF(x, boxTop, x + width, boxTop + height), radius, radius, labelPaint);
            Paint.FontMetrics metrics = labelPaint.getFontMetrics();
            // The baseline centres the text's ascent-to-descent inside the box. With boxTop 8,
            // height 44 and text 36 tall with ascent -28, it is 8 + 4 + 28 = 40.
            float baseline = boxTop + (height - (metrics.descent - metrics.ascent)) / 2 - metrics.ascent;
            labelPaint.setColor(textColor);
            canvas.drawText(text, start, end, x + horizontalPadding, baseline, labelPaint);
        }
    }
}
