// Stands in for vlayout's layout manager (com.alibaba.android.vlayout.VirtualLayoutManager).
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays sub-adapters out one after another in a vertical column.
 */
public class VirtualLayoutManager extends LinearLayoutManager {
    private boolean canScrollHorizontally = true;
    private boolean canScrollVertically = true;

    /**
     * In this stub, items are laid out as a plain LinearLayoutManager lays them out, unlike
     * vlayout, which places each sub-adapter's items by its own layout helper.
     */
    public VirtualLayoutManager(Context context) {
        super(context);
    }

    public void setCanScrollHorizontally(boolean canScrollHorizontally) {
        this.canScrollHorizontally = canScrollHorizontally;
    }

    public void setCanScrollVertically(boolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontally && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertically && super.canScrollVertically();
    }

    /**
     * Layout parameters of an item view.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
