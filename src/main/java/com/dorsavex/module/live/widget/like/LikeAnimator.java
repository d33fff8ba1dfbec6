/*
 * Floats one like image from the bottom centre of its container to a random point on the top edge,
 * along a cubic Bezier curve. Each emit adds the view and picks a curve evaluator. It then plays a
 * fade-in-and-shrink set together with the path animation, and removes the view when both end. The
 * first ten emits each create and cache an evaluator with random control points; later emits reuse
 * one of those ten at random. Image and container sizes must be set before emit, because the
 * start, end and control points are computed from them.
 */
package com.dorsavex.module.live.widget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

public class LikeAnimator extends LikeMotion {
    /**
     * Keyed 1 to 10 by the emit count at which each evaluator was created, so the reuse branch can
     * pick any key in that range.
     */
    private SparseArray<BezierEvaluator> cachedEvaluators = new SparseArray<>();
    private int imageWidth;
    private int imageHeight;
    private int containerWidth;
    private int containerHeight;
    private int emitCount;
    private int enterDuration;
    private int curveDuration;

    LikeAnimator(int enterDuration, int curveDuration) {
        this.enterDuration = enterDuration;
        this.curveDuration = curveDuration;
    }

    void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    void setContainerSize(int width, int height) {
        this.containerWidth = width;
        this.containerHeight = height;
    }

    public void emit(View view, ViewGroup container, RelativeLayout.LayoutParams lp) {
        container.addView(view, lp);
        emitCount += 1;

        BezierEvaluator evaluator;
        // By now keys 1..10 are all filled; abs of nextInt() % 10 is 0..9, and plus 1 gives 1..10.
        if (emitCount > 10) // use the cached evaluator
            evaluator = cachedEvaluators.get(Math.abs(random.nextInt() % 10) + 1);
        else { // create a new evaluator and cache it
            PointF pointF1 = randomPoint(1), pointF2 = randomPoint(2);
            evaluator = createEvaluator(pointF1, pointF2);
            cachedEvaluators.put(emitCount, evaluator);
        }

        AnimatorSet scaleAlphaAnimator = createFadeScaleSet(view);
        ValueAnimator pathAnimator = createPathAnimator(evaluator, view);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleAlphaAnimator, pathAnimator);
        // Removes the view once the longer of the two durations has passed, so emitted views do
        // not pile up in the container.
        set.addListener(new RemoveOnEndListener(view, container));
        set.start();
    }

    private AnimatorSet createFadeScaleSet(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.2f, 1.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.8f);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(alpha, scaleX, scaleY);
        set.setDuration(enterDuration);
        return set;
    }

    private ValueAnimator createPathAnimator(BezierEvaluator evaluator, View target) {
        // Start is bottom centre: a 400x600 container and a 100x100 image give (150, 500).
        PointF startPoint = new PointF((containerWidth - imageWidth) / 2f, containerHeight - imageHeight);
        int margin = (containerWidth - imageWidth) / 2;
        // The end x is a random offset of up to margin - 1 to either side, and nextInt needs a
        // positive bound. An image wider than the container therefore falls back to half the
        // container width, and an unmeasured container (width 0) falls back to 20. With the
        // 400-wide example, margin 150 gives an end x in -149..149 and end y 0, the top edge.
        margin = margin > 0 ? margin : containerWidth / 2;
        margin = margin > 0 ? margin : 20;
        float xOffset = random.nextBoolean() ? 1f : -1f;
        xOffset *= random.nextInt(margin);
        PointF endPoint = new PointF(xOffset, 0);
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, startPoint, endPoint);
        animator.addUpdateListener(new PositionUpdateListener(target));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(curveDuration);
        return animator;
    }

    private PointF randomPoint(int index) {
        PointF pointF = new PointF();
        int margin = containerWidth - 100;
        margin = margin > 0 ? margin : 20;
        pointF.x = random.nextInt(margin);
        margin = containerHeight - 100;
        margin = margin > 0 ? margin : 20;
        // Dividing by index keeps the second control point in the upper half of the first one's
        // range: height 600 gives 0..499 for index 1 and 0..249.5 for index 2.
        pointF.y = (float) random.nextInt(margin) / index;
        return pointF;
    }

    private static class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;

        PositionUpdateListener(View target) {
            this.view = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            view.setX(pointF.x);
            view.setY(pointF.y);
            // Fades from opaque to transparent over the curve, as the animated fraction runs from
            // 0 to 1.
            view.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    private static class RemoveOnEndListener extends AnimatorListenerAdapter {
        private View view;
        private ViewGroup container;

        RemoveOnEndListener(View target, ViewGroup container) {
            this.view = target;
            this.container = container;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            this.container.removeView(view);
        }
    }
}
