package com.dorsavex.module.picker.widget.photoview.scroller;

/**
 * The scrolling calls a photo view's fling makes, whichever scroller runs them.
 */
public abstract class ScrollerBase {

    public abstract boolean computeScrollOffset();

    public abstract boolean isFinished();

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY,
                               int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);
}
