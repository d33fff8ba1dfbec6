// Stands in for vlayout's grid layout helper (com.alibaba.android.vlayout.layout.GridLayoutHelper): keeps the grid's settings; items are laid out one a row by the RecyclerView's linear layout.
package com.alibaba.android.vlayout.layout;

/**
 * A grid of spanCount columns; each item takes the spans its lookup gives.
 */
public class GridLayoutHelper extends BaseLayoutHelper {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;
    private boolean autoExpand = true;
    private int hGap;

    public GridLayoutHelper(int spanCount, int itemCount) {
        // itemCount is dropped here, whereas vlayout keeps it as the helper's item count.
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    /** How many spans the item at a position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

        public int getStartPosition() {
            return 0;
        }
    }
}
