/*
 * Scroll listener that, each time the list comes to rest, asks the given adapter to rebind every
 * row currently visible; dragging and settling states are ignored.
 */
package com.milania.common.modules.recommend.video;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When a list stops scrolling, binds its visible rows again, so that the video rows among them
 * decide afresh whether to play.
 */
public class VideoOnScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.Adapter<?> adapter;

    public VideoOnScrollListener(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Also skips lists laid out by other managers, since only LinearLayoutManager and its
        // GridLayoutManager subclass offer the visible-position lookups used below.
        if (newState != RecyclerView.SCROLL_STATE_IDLE
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // NO_POSITION means no row is visible. For first 3 and last 6 the range covers four rows,
        // 3 to 6.
        if (first != RecyclerView.NO_POSITION && last >= first) {
            adapter.notifyItemRangeChanged(first, last - first + 1);
        }
    }
}
