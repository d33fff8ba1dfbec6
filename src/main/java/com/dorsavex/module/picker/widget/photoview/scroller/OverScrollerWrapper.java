/*
 * Adapts android.widget.OverScroller to the ScrollerBase methods, forwarding each call with its
 * arguments unchanged.
 */
package com.dorsavex.module.picker.widget.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class OverScrollerWrapper extends ScrollerBase {
    /**
     * Package-visible so that subclasses can call the OverScroller directly.
     */
    final OverScroller scroller;

    OverScrollerWrapper(Context context) {
        scroller = new OverScroller(context);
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
     * overX and overY are passed through, so a fling may travel past the min and max bounds by up
     * to those amounts before OverScroller brings it back.
     */
    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY, int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
                maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }
}
