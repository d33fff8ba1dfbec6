// Stands in for SmartRefreshLayout's arrow (com.scwang.smartrefresh.layout.internal.ArrowDrawable).
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * A downward arrow filling the bounds: a shaft and a head.
 */
public class ArrowDrawable extends PaintDrawable {
    private final Path mPath = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float w = b.width();
        float h = b.height();
        float shaft = w / 6f;
        mPath.reset();
        mPath.moveTo(b.left + w / 2f - shaft / 2f, b.top);
        mPath.lineTo(b.left + w / 2f + shaft / 2f, b.top);
        mPath.lineTo(b.left + w / 2f + shaft / 2f, b.top + h / 2f);
        mPath.lineTo(b.right, b.top + h / 2f);
        mPath.lineTo(b.left + w / 2f, b.bottom);
        mPath.lineTo(b.left, b.top + h / 2f);
        mPath.lineTo(b.left + w / 2f - shaft / 2f, b.top + h / 2f);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
