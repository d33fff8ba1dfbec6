/*
 * Feeds every touch event first to a platform pinch detector and then to the inherited drag and
 * fling handling, so one event stream drives both. Each valid scale step goes to the shared
 * listener together with its focus point.
 */
package com.dorsavex.module.picker.widget.photoview.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Adds pinch scaling to the multi-touch drag and fling: each scale step goes to onScale.
 */
@TargetApi(8)
public class FroyoGestureDetector extends MultiTouchGestureDetector {
    private final ScaleGestureDetector scaleDetector;

    public FroyoGestureDetector(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor is not passed on. Returning false makes the detector
                // keep its previous span, so the next step measures from the last span it
                // accepted.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public boolean isScaling() {
        // True only while a pinch is under way.
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
