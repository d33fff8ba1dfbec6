/*
 * A LinearLayoutManager whose smooth scrolls spend a fixed time settling onto their target. The
 * ViewPager2 supplies only the context and the given layout manager only the orientation. Nothing
 * here installs this manager on the pager.
 */
package com.milania.common.widgets.Infinite.provider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A layout manager for a ViewPager2's page list whose smooth scrolls take a fixed time.
 */
class ScrollDurationManger extends LinearLayoutManager {
    private final int duration;

    ScrollDurationManger(ViewPager2 viewPager, int duration, LinearLayoutManager layoutManager) {
        super(viewPager.getContext(), layoutManager.getOrientation(), false);
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int calculateTimeForDeceleration(int dx) {
                // LinearSmoothScroller uses this time once the target view is laid out, so a move
                // to a neighbouring page lasts duration ms whatever its distance; dx is ignored.
                return duration;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
