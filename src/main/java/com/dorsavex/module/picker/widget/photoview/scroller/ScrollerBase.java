/*
 * Gives the photo view's fling code one scroller interface, with the implementation picked by API
 * level. The methods carry the names of android.widget.Scroller's: a fling starts with fling, is
 * read through computeScrollOffset, getCurrX and getCurrY, and is stopped early with
 * forceFinished.
 */
package com.dorsavex.module.picker.widget.photoview.scroller;

import android.content.Context;
import android.os.Build;

/**
 * The scrolling calls a photo view's fling makes, whichever scroller runs them.
 */
public abstract class ScrollerBase {

    /**
     * The scroller for this API level: a plain Scroller below 9, an OverScroller from 9, the
     * Honeycomb one from 14.
     */
    public static ScrollerBase create(Context context) {
        // On API 10 the first test fails and the second holds, which gives OverScrollerWrapper;
        // API 14 and up gets HoneycombScroller.
        if (Build.VERSION.SDK_INT < 9) {
            return new ScrollerWrapper(context);
        } else if (Build.VERSION.SDK_INT < 14) {
            return new OverScrollerWrapper(context);
        }
        return new HoneycombScroller(context);
    }

    public abstract boolean computeScrollOffset();

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY,
                               int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);
}
