/*
 * Turns horizontal flings anywhere on the screen into step or close callbacks. dispatchTouchEvent
 * feeds every touch to a GestureDetector, and its onFling hands the movement to onSwipe. onSwipe
 * checks the distance and calls whichever of the two listeners are set.
 */
package com.dorsavex.lib.modules.mine.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.milania.common.base.BaseActivity;
import com.milania.utils.DisplayUtils;

/**
 * A screen of the profile steps that follows horizontal swipes: a swipe to the right goes back
 * (previous step, or closes the page), a swipe to the left goes on.
 */
public class SlideBaseActivity extends BaseActivity {

    /**
     * Step pages: a swipe to the right is the previous step, to the left the next.
     */
    public interface SlideListener {
        void onSlidePrevious();

        void onSlideNext();
    }

    /**
     * Closable pages: a swipe to the right closes the page, a swipe to the left cancels.
     */
    public interface OnSlideListener {
        void onSlideFinish();

        void onSlideCancel();
    }

    private SlideListener slideListener;
    private OnSlideListener onSlideListener;
    private GestureDetector gestureDetector;

    public void setListener(SlideListener listener) {
        slideListener = listener;
    }

    public void setListener(OnSlideListener listener) {
        onSlideListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector is made on the first touch and then kept for the life of the activity.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // The first event of a fling may be null in GestureDetector's callback, and
                    // such a fling is never treated as a swipe.
                    return e1 != null && onSwipe(e2.getX() - e1.getX(), e2.getY() - e1.getY());
                }
            });
        }
        gestureDetector.onTouchEvent(ev);
        // The detector's verdict does not consume the event, so the views below still receive
        // every touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A move counts as a swipe when it is at least 100dp wide and wider than it is tall.
     */
    private boolean onSwipe(float dx, float dy) {
        // Example: if dpToPx(100f) gives 300, a move of dx -320, dy 40 passes and calls
        // onSlideNext and onSlideCancel. A move of dx 280, or of dx 300 with dy -310, is ignored.
        if (Math.abs(dx) < DisplayUtils.dpToPx(100f) || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        // Both listeners may be set at once, and each one that is set is called for the same
        // swipe.
        if (slideListener != null) {
            if (dx > 0) {
                slideListener.onSlidePrevious();
            } else {
                slideListener.onSlideNext();
            }
        }
        if (onSlideListener != null) {
            if (dx > 0) {
                onSlideListener.onSlideFinish();
            } else {
                onSlideListener.onSlideCancel();
            }
        }
        return true;
    }
}
