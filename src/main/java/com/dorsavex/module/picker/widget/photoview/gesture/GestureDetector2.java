/*
 * Contract for turning MotionEvents into gestures, exposing whether a scale or drag is in
 * progress.
 */
package com.dorsavex.module.picker.widget.photoview.gesture;

import android.view.MotionEvent;

public interface GestureDetector2 {

    boolean onTouchEvent(MotionEvent ev);

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);
}
