/*
 * Draws a fixed string as a rounded, filled badge inside text, replacing the spanned characters.
 * The constructor converts the radius from dp and the text size from sp to pixels, measures the
 * badge once and prepares the fill and text paints. getSize then reports the badge width to the
 * layout, and draw paints the box and centred text at the given x. With empty text the constructor
 * stops early, so the width stays 0 and draw paints nothing.
 */
package com.dorsavex.modules.social.article.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.milania.utils.DisplayUtils;

public class RoundBackgroundSpan extends ReplacementSpan {

    private String text;
    private float radius;
    private int bgColor;
    private int textColor;
    private float textSize;
    private Paint bgPaint;
    private Paint textPaint;
    private float boxWidth;
    private float boxHeight;

    private DisplayMetrics metrics;

    public RoundBackgroundSpan(Context context, @NonNull String text,
                               @FloatRange(from = 0) float radius,
                               @ColorInt int bgColor,
                               @ColorInt int textColor,
                               @FloatRange(from = 0) float textSize) {
        if (TextUtils.isEmpty(text)) return;
        metrics = context.getResources().getDisplayMetrics();
        this.text = text;
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, metrics);
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, metrics);

        measureBox();
        initPaints();
    }

    /**
     * The box is the text's tight pixel bounds plus 5 dp on each side horizontally and 4 dp
     * vertically. At density 2, 40×20 px text gives a 60×36 px box.
     */
    private void measureBox() {
        Rect bounds = new Rect();
        // Measures with a throwaway paint that has only the text size set, because the textPaint
        // field is built later by initPaints.
        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float paddingHor = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        float paddingVer = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);
        boxWidth = bounds.width() + 2 * paddingHor;
        boxHeight = bounds.height() + 2 * paddingVer;
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        if (TextUtils.isEmpty(this.text)) return;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // top edge of the box, vertically centered on the surrounding line
        float centerY = y + (fontMetrics.descent - fontMetrics.ascent - boxHeight) / 2f + fontMetrics.ascent;
        RectF boxRect = new RectF(x, centerY, x + boxWidth, centerY + boxHeight);
        canvas.drawRoundRect(boxRect, radius, radius, bgPaint);
        Paint.FontMetrics txtFm = textPaint.getFontMetrics();
        // Centres the badge font's top-to-bottom height within the box, then lifts the baseline by
        // 0.8 dp.
        float baseline = centerY + (boxHeight - (txtFm.bottom - txtFm.top)) / 2f - txtFm.top - DisplayUtils.dpToPx(0.8f);
        // The x passed here is the box's horizontal centre because the text paint uses centre
        // alignment.
        canvas.drawText(this.text, x + boxWidth / 2f, baseline, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Returns the width truncated to whole pixels. The font metrics are left untouched, so the
        // line height comes from the surrounding text.
        return (int) boxWidth;
    }
}
