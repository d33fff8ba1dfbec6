/*
 * Forwards each horizontal scroll change, together with the full scroll range, to one optional
 * listener, so a companion line can be placed as a fraction of the scroll.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of an icon row that reports how far it has scrolled, so a line under it can
 * follow.
 */
public class IconSliderBannerIndicator extends HorizontalScrollView {
    private ScrollListener scrollListener;

    public IconSliderBannerIndicator(Context context) {
        super(context);
    }

    public IconSliderBannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // The range is the first child's width minus this view's width, floored at 0, and 0
            // with no child. Example: a 1500 px row in a 1080 px view gives 420, so at l = 210 the
            // listener can put its line halfway.
            int range = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
            scrollListener.onScrollChanged(l, l - oldl, t - oldt, range);
        }
    }

    public interface ScrollListener {
        /**
         * ratio is the scrolled distance in pixels; targetWX the most it can scroll.
         */
        void onScrollChanged(int ratio, int offsetX, int offsetY, int targetWX);
    }
}
