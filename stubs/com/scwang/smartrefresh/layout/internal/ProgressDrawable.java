// Stands in for SmartRefreshLayout's spinner (com.scwang.smartrefresh.layout.internal.ProgressDrawable).
package com.scwang.smartrefresh.layout.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * Twelve spokes around the centre, fading towards the tail; while running, the head steps round
 * once a second.
 */
public class ProgressDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    private final ValueAnimator mAnimator = ValueAnimator.ofInt(0, 12);
    private int mHead = 0;

    public ProgressDrawable() {
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        mHead = (int) animation.getAnimatedValue() % 12;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float radius = Math.min(b.width(), b.height()) / 2f;
        float spoke = radius / 6f;
        int alpha = mPaint.getAlpha();
        canvas.save();
        canvas.translate(b.exactCenterX(), b.exactCenterY());
        for (int i = 0; i < 12; i++) {
            mPaint.setAlpha(alpha * (12 - (i - mHead + 12) % 12) / 12);
            canvas.drawRect(-spoke / 2f, -radius, spoke / 2f, -radius / 2f, mPaint);
            canvas.rotate(30);
        }
        canvas.restore();
        mPaint.setAlpha(alpha);
    }

    @Override
    public void start() {
        if (!mAnimator.isRunning()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }
}
