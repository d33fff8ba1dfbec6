/*
 * Base for like animations: holds the random source its subclasses share and a cubic Bezier
 * evaluator that they obtain through createEvaluator.
 */
package com.dorsavex.module.live.widget.like;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.util.Random;

public abstract class LikeMotion {
    Random random = new Random();

    LikeMotion() {}

    /**
     * Animates a PointF along a cubic Bezier, with the animator's start and end values as its ends
     * and the two stored points as controls.
     */
    protected static class BezierEvaluator implements TypeEvaluator<PointF> {
        private PointF controlPoint1;
        private PointF controlPoint2;

        private BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        @Override
        public PointF evaluate(float fraction, PointF start, PointF end) {
            float fractionOfSubtraction = 1f - fraction;
            // A new PointF on each call, so a value read by a listener is not changed by the next
            // frame.
            PointF result = new PointF();
            // Bernstein weights: at fraction 0.5 the result is 0.125 start + 0.375 control1 +
            // 0.375 control2 + 0.125 end; fraction 0 returns start and fraction 1 returns end.
            result.x = start.x * (float) Math.pow(fractionOfSubtraction, 3) +
                    3 * controlPoint1.x * fraction * (float) Math.pow(fractionOfSubtraction, 2) +
                    3 * controlPoint2.x * (float) Math.pow(fraction, 2) * fractionOfSubtraction +
                    end.x * (float) Math.pow(fraction, 3);
            result.y = start.y * (float) Math.pow(fractionOfSubtraction, 3) +
                    3 * controlPoint1.y * fraction * (float) Math.pow(fractionOfSubtraction, 2) +
                    3 * controlPoint2.y * (float) Math.pow(fraction, 2) * fractionOfSubtraction +
                    end.y * (float) Math.pow(fraction, 3);
            return result;
        }
    }

    BezierEvaluator createEvaluator(PointF pointF1, PointF pointF2) {
        return new BezierEvaluator(pointF1, pointF2);
    }
}
