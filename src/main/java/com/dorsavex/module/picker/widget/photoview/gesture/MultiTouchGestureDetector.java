/*
 * Extends the single-touch detector so that it follows one active pointer when several fingers are
 * down. Each onTouchEvent first updates the active pointer id from the action and resolves that id
 * to an index. It then hands the event to the superclass, whose drag and fling logic reads
 * coordinates through the getEventX and getEventY overrides at that index.
 */
package com.dorsavex.module.picker.widget.photoview.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.dorsavex.module.picker.widget.photoview.MotionEventCompat;

@TargetApi(5)
public class MultiTouchGestureDetector extends SingleTouchGestureDetector {

    /**
     * Id of the finger being followed. It is INVALID_POINTER_ID outside a gesture, and the
     * matching index is recomputed from it on every event.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private int activePointerIndex = 0;

    public MultiTouchGestureDetector(Context context) {
        super(context);
    }

    @Override
    float getEventX(MotionEvent event) {
        // If reading at the stored index throws, for example when findPointerIndex returned -1,
        // this falls back to the first pointer's coordinate.
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    @Override
    float getEventY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Masking strips the pointer-index bits, so a second finger lifting is recognised as
        // ACTION_POINTER_UP whatever its index.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionEventCompat.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                // When the followed finger lifts, control passes to index 1 if it was at index 0,
                // and otherwise to index 0. The anchor is reset to the new finger so the next move
                // does not produce a jump equal to the gap between the fingers.
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
        }
        // This runs after the switch so the index always matches the updated id. With no active
        // pointer, id 0 is looked up instead.
        activePointerIndex = ev
                .findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId
                        : 0);
        // An IllegalArgumentException from the superclass is swallowed, and the event is still
        // reported as consumed.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

}
