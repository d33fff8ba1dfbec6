/*
 * Draws four translucent rectangles around the scan box and leaves the box clear. The box's size
 * comes only from the view width, so it stays square whatever the height.
 */
package com.dorsavex.lib.modules.qr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Darkens the preview around the scan box: a square 72% of the width, 15% from the top, where
 * the scan page puts its scan line.
 */
public final class ViewfinderView extends View implements ResultPointCallback {
    private final Paint maskPaint = new Paint();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For a 1000x2000 view: left 140, top 300, right 860, bottom 1020, giving a 720-pixel
        // square centred horizontally.
        int left = (int) (width * 0.14);
        int top = (int) (height * 0.15);
        int right = left + (int) (width * 0.72);
        int bottom = top + (int) (width * 0.72);
        canvas.drawRect(0, 0, width, top, maskPaint);
        canvas.drawRect(0, top, left, bottom, maskPaint);
        canvas.drawRect(right, top, width, bottom, maskPaint);
        canvas.drawRect(0, bottom, width, height, maskPaint);
    }

    /**
     * Only asks for a redraw; the mask depends on nothing but the view size.
     */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
    }
}
