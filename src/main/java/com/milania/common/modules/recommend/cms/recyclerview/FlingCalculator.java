/*
 * Converts between a fling velocity and the distance that fling travels, using a spline
 * deceleration curve built from screen density, gravity and the platform scroll friction.
 * getFlingDistance and getFlingVelocity are inverses of each other. physicalCoeff is static and is
 * set in the constructor, so an instance must be constructed before either method is used, and the
 * most recently constructed instance's density applies to all instances.
 */
package com.milania.common.modules.recommend.cms.recyclerview;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.ViewConfiguration;

/**
 * 实现滑动惯性计算算法
 */

public class FlingCalculator {

    private static float deceleration = (float) (Math.log(0.78) / Math.log(0.9));//减速率
    private static float scrollFriction = ViewConfiguration.getScrollFriction();
    private static float physicalCoeff;

    public FlingCalculator(Context cxt) {
        float ppi = cxt.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = ppi
                * 39.37f                    // inch/meter
                * 0.84f                        // look and feel tuning
                * SensorManager.GRAVITY_EARTH;   // g (m/s^2)
    }

    private double getSplineDeceleration(int velocity) {
        return Math.log(0.35f * Math.abs(velocity) / (scrollFriction * physicalCoeff));
    }

    public double getFlingDistance(int velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = deceleration - 1.0;
        // Computes f·(0.35·|v|/f)^(d/(d−1)), where f is friction times the coefficient and d is
        // about 2.358, so the exponent is about 1.736. A velocity of 0 gives log(0) = −∞ and
        // therefore a distance of 0.
        return (scrollFriction * physicalCoeff) * Math.exp(deceleration / decelMinusOne * l);
    }

    private double getFlingDuration(double distance) {
        return (deceleration - 1.0) * Math.log(distance / (scrollFriction * physicalCoeff)) / deceleration;
    }

    public int getFlingVelocity(double distance) {
        double duration = getFlingDuration(distance);

        return Math.abs((int) (Math.exp(duration) * scrollFriction * physicalCoeff / 0.35f));
    }

}
