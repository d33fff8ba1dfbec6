/*
 * Adapts android.widget.Scroller to the ScrollerBase methods, forwarding each call unchanged
 * except for the overscroll arguments to fling.
 */
package com.dorsavex.module.picker.widget.photoview.scroller;

import android.content.Context;
import android.widget.Scroller;

public class ScrollerWrapper extends ScrollerBase {
    private final Scroller scroller;

    ScrollerWrapper(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    /**
     * overX and overY are accepted to match the shared signature but are not forwarded, because
     * Scroller's fling takes only velocity and bounds, so motion stops at the min and max limits.
     */
    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY,
                      int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
                maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }
}
