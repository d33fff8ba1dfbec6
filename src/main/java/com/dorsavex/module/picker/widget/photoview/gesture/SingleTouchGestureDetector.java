/*
 * Tracks a single finger to produce drag and fling callbacks. A down event records the anchor
 * point and starts a VelocityTracker. Moves count as a drag once they carry the finger a
 * touch-slop distance from the anchor, and on up the tracker's velocity decides whether a fling
 * fires. lastX, lastY and listener are package-visible so a subclass can move the anchor, and
 * getEventX and getEventY are the hooks it overrides to pick which pointer is read.
 */
package com.dorsavex.module.picker.widget.photoview.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class SingleTouchGestureDetector implements GestureDetector2 {

    /**
     * This exists only between a down and the next up or cancel, and is null otherwise.
     */
    private VelocityTracker velocityTracker;
    private boolean isDragging;

    /**
     * Anchor for the next move delta: it holds the down point until dragging starts, then the last
     * point that was dragged to.
     */
    float lastX;
    float lastY;

    private float touchSlop;
    private float minimumFlingVelocity;
    /**
     * onDrag and onFling are called without a null check, so this must be set before any move or
     * up event arrives.
     */
    OnGestureListener listener;

    public SingleTouchGestureDetector(Context context) {
        // Slop and minimum fling velocity come from the context's ViewConfiguration and are
        // already scaled for screen density.
        final ViewConfiguration configuration = ViewConfiguration
                .get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    float getEventX(MotionEvent event) {
        return event.getX();
    }

    float getEventY(MotionEvent event) {
        return event.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This compares the raw action, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match no case
        // and are ignored here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }

                lastX = getEventX(event);
                lastY = getEventY(event);
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getEventX(event);
                final float y = getEventY(event);
                // Until dragging starts the anchor stays at the down point, so the slop test
                // measures total distance from touch-down. For example, with a slop of 8, a move
                // of 5 px does nothing, and a later move to 10 px gives onDrag(10, 0).
                final float dx = x - lastX;
                final float dy = y - lastY;

                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Moves made before the slop is crossed are never added to the tracker.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Recycle Velocity Tracker
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getEventX(event);
                        lastY = getEventY(event);

                        velocityTracker.addMovement(event);
                        // Units of 1000 give pixels per second, the same units as
                        // minimumFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

                        // A fling fires if either axis alone reaches the minimum. For example,
                        // vX=-50 and vY=900 against a minimum of 100 passes on vY, and the
                        // velocities are passed on negated.
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // The tracker is recycled on every up, dragged or not, and nulled so that later
                // null checks skip it.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
            }
        }

        // Every event, including unhandled actions, is reported as consumed.
        return true;
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isDragging() {
        return this.isDragging;
    }

    @Override
    public boolean isScaling() {
        // With only one finger there is no pinch, so this always reports no scaling.
        return false;
    }
}
