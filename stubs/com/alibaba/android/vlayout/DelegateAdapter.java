// Stands in for vlayout's delegate adapter (com.alibaba.android.vlayout.DelegateAdapter).
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the sub-adapter base class; RecyclerView's ConcatAdapter joins sub-adapters into one list.
 */
public class DelegateAdapter {

    /**
     * A sub-adapter that names the layout of its items.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
