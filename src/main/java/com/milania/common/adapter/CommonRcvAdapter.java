/*
 * Keeps its own copy of the rows. For each new view holder it asks createItem for a
 * BaseAdapterItem, takes the item's own view or inflates its layout, and stores the item in the
 * holder so that binding goes straight to it.
 */
package com.milania.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milania.common.adapter.item.BaseAdapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are drawn by adapter items: each row gets the item that createItem
 * returns, with the item's own view or its layout.
 */
public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<CommonRcvAdapter.ItemHolder<T>> {
    private final List<T> data = new ArrayList<>();

    static class ItemHolder<T> extends RecyclerView.ViewHolder {
        /**
         * One item per holder, living as long as the holder is recycled.
         */
        final BaseAdapterItem<T> item;

        ItemHolder(View view, BaseAdapterItem<T> item) {
            super(view);
            this.item = item;
        }
    }

    @NonNull
    public abstract BaseAdapterItem<T> createItem(Object type);

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the rows; null means none.
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType arrives boxed as an Integer; unless a subclass overrides getItemViewType,
        // RecyclerView's default makes it 0 for every row.
        BaseAdapterItem<T> item = createItem(viewType);
        View view = item.createView(parent.getContext(), parent);
        if (view == null) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        }
        // The item gets its view before any bindData call.
        item.attachView(view);
        return new ItemHolder<>(view, item);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder<T> holder, int position) {
        holder.item.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
