/*
 * Wraps a grid's existing span lookup. Positions that the LoadMoreChecker flags as load-more take
 * the SpanSize value, and the wrapped lookup answers for all others.
 */
package com.milania.utils.paginate.recycler;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 加载更多条目使用指定跨度，其余条目交给原查询
 */
class LoadMoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final GridLayoutManager.SpanSizeLookup delegate;
    private final SpanSize spanSize;
    private final LoadMoreChecker loadMoreChecker;

    public LoadMoreSpanSizeLookup(GridLayoutManager.SpanSizeLookup delegate, SpanSize spanSize, LoadMoreChecker loadMoreChecker) {
        this.delegate = delegate;
        this.spanSize = spanSize;
        this.loadMoreChecker = loadMoreChecker;
    }

    public GridLayoutManager.SpanSizeLookup getDelegate() {
        return delegate;
    }

    @Override
    public int getSpanSize(int position) {
        // For example, with a GridSpanSize of 3 the load-more position spans all three columns
        // while items keep their delegate spans.
        if (loadMoreChecker.isLoadMore(position)) {
            return spanSize.getSpanSize();
        } else {
            return delegate.getSpanSize(position);
        }
    }
}
