// Stands in for ConsecutiveScroller's layout (com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout).
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stacks its children in one column at their full heights and scrolls the column as a whole. A
 * child marked sticky stays at the top (below the sticky offset) once the column has scrolled
 * past it.
 */
public class ConsecutiveScrollerLayout extends ViewGroup {

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public interface OnStickyChangeListener {
        void onStickyChange(View oldStickyView, View newStickyView);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public boolean isSticky;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static final int SCROLL_STATE_IDLE = 0;

    private OnScrollChangeListener scrollChangeListener;
    private OnStickyChangeListener stickyChangeListener;
    private View stickyView;
    private int stickyOffset;
    private float lastY;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        stickyChangeListener = listener;
    }

    public void setStickyOffset(int offset) {
        stickyOffset = offset;
        updateSticky();
    }

    public int getOwnScrollY() {
        return getScrollY();
    }

    public boolean isScrollTop() {
        return getScrollY() == 0;
    }

    public void scrollToChild(View child) {
        scrollTo(0, child.getTop());
    }

    public void smoothScrollToChild(View child) {
        // Jumps at once here, while the library animates the scroll to the child.
        scrollToChild(child);
    }

    /** Whether the child is the one held at the top. */
    public boolean theChildIsStick(View child) {
        return child != null && child == stickyView;
    }

    @Override
    public void scrollTo(int x, int y) {
        int bottom = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom();
        super.scrollTo(0, Math.max(0, Math.min(y, bottom - getHeight())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
        if (scrollChangeListener != null) {
            // Always reports SCROLL_STATE_IDLE here, while the library also reports touch-scroll
            // and fling states as the scroll goes on.
            scrollChangeListener.onScrollChange(this, t, oldt, SCROLL_STATE_IDLE);
        }
    }

    private void updateSticky() {
        View found = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(0);
            if (((LayoutParams) child.getLayoutParams()).isSticky && child.getTop() <= getScrollY() + stickyOffset) {
                found = child;
            }
        }
        if (found != null) {
            found.setTranslationY(getScrollY() + stickyOffset - found.getTop());
        }
        if (found != stickyView) {
            View old = stickyView;
            stickyView = found;
            if (stickyChangeListener != null) {
                stickyChangeListener.onStickyChange(old, found);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A child with no fixed height is measured UNSPECIFIED, at its full height. So a
            // scrolling child such as a RecyclerView shows all its content and never scrolls
            // itself, unlike the library, which caps such children at its own height and scrolls
            // their content in turn.
            int childHeight = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width), childHeight);
            total += child.getMeasuredHeight();
        }
        setMeasuredDimension(width, resolveSize(total, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit edge to edge from the top with their margins unused, unlike the
            // library, which applies the margins of its LayoutParams.
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        updateSticky();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            return false;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** Dragging scrolls the column by the finger's move. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Only dragging scrolls: no fling follows the release, as one does in the library.
            scrollTo(0, getScrollY() + (int) (lastY - ev.getY()));
        }
        lastY = ev.getY();
        return true;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0
                : getChildCount() > 0 && getScrollY() + getHeight() < getChildAt(getChildCount() - 1).getBottom();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
