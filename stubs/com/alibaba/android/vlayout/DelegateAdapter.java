// Stands in for vlayout's delegate adapter (com.alibaba.android.vlayout.DelegateAdapter).
package com.alibaba.android.vlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Joins sub-adapters into one list, in the order they were added; RecyclerView's ConcatAdapter
 * does that work.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ConcatAdapter concat = new ConcatAdapter(
            new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build());

    /**
     * The layout manager lays the joined items out; see VirtualLayoutManager.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        // The layoutManager argument is ignored here. vlayout's DelegateAdapter hands it each
        // sub-adapter's layout helper so it can lay out that adapter's items.
        concat.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    /**
     * A sub-adapter that names the layout of its items.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    /**
     * A sub-adapter of one item, the given view, on a single-item layout.
     */
    public static Adapter<RecyclerView.ViewHolder> simpleAdapter(@NonNull final View view) {
        return simpleAdapter(view, new com.alibaba.android.vlayout.layout.SingleLayoutHelper());
    }

    /**
     * A sub-adapter of one item: the given view.
     */
    public static Adapter<RecyclerView.ViewHolder> simpleAdapter(@NonNull final View view, @NonNull final LayoutHelper layoutHelper) {
        return new Adapter<RecyclerView.ViewHolder>() {
            @Override
            public LayoutHelper onCreateLayoutHelper() {
                return layoutHelper;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
    }

    public void addAdapter(Adapter<? extends RecyclerView.ViewHolder> adapter) {
        concat.addAdapter(adapter);
    }

    /** Replaces the sub-adapters with these, in order. */
    public void setAdapters(java.util.List<? extends Adapter<? extends RecyclerView.ViewHolder>> adapters) {
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> old : new java.util.ArrayList<>(concat.getAdapters())) {
            concat.removeAdapter(old);
        }
        for (Adapter<? extends RecyclerView.ViewHolder> adapter : adapters) {
            concat.addAdapter(adapter);
        }
    }

    public int getAdaptersCount() {
        return concat.getAdapters().size();
    }

    /** The sub-adapter at this index, in the order they were added; null past the end. */
    public Adapter findAdapterByIndex(int index) {
        java.util.List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters = concat.getAdapters();
        return index >= 0 && index < adapters.size() ? (Adapter) adapters.get(index) : null;
    }

    /**
     * The sub-adapter that holds the item at this position of the joined list, as the second of
     * the pair (the first is its index); null for a position that no sub-adapter holds.
     */
    public android.util.Pair<Integer, Adapter> findAdapterByPosition(int position) {
        java.util.List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters = concat.getAdapters();
        int start = 0;
        for (int i = 0; i < adapters.size() && position >= 0; i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                return new android.util.Pair<>(i, (Adapter) adapters.get(i));
            }
            start += count;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return concat.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return concat.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return concat.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        concat.onBindViewHolder(holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        concat.onViewRecycled(holder);
    }
}
