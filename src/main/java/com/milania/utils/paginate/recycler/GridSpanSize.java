/*
 * Supplies the span count of a GridLayoutManager, or 1 for any other layout manager.
 */
package com.milania.utils.paginate.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 宫格
 */
class GridSpanSize implements SpanSize {
    private final int spanCount;

    /**
     * The count is read once here, so a later setSpanCount on the manager is not reflected.
     */
    public GridSpanSize(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            this.spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            this.spanCount = 1;
        }
    }

    @Override
    public int getSpanSize() {
        return spanCount;
    }
}
