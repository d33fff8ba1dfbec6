/*
 * Turns each row's getItemType into a view type and asks createItem for an AdapterItem for each
 * new holder. It takes the item's own view or inflates its layout, and binds rows through the item
 * kept in the holder. The rows are its own copy, replaced whole by setData, and the block's
 * LayoutHelper comes from createLayoutHelper.
 */
package com.milania.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A vlayout sub-adapter over a list of data, each row drawn by the AdapterItem that createItem
 * gives for the row's type; the block's layout comes from createLayoutHelper.
 */
public abstract class CommonVLayoutRcvAdapter<T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final List<T> data = new ArrayList<>();

    @NonNull
    public abstract AdapterItem<T> createItem(Object type);

    public abstract LayoutHelper createLayoutHelper();

    /** The type of a row; every row has type 0 unless a subclass tells them apart. */
    public Object getItemType(T item) {
        return 0;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return createLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // The type object becomes its hashCode, so createItem receives that Integer and not the
        // object. An Integer type passes through unchanged, a String type arrives as its hash, and
        // two types with equal hashes share holders.
        return getItemType(data.get(position)).hashCode();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterItem<T> item = createItem(viewType);
        View view = item.createView(parent.getContext(), parent);
        if (view == null) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        }
        item.attachView(view);
        return new ItemHolder<>(view, item);
    }

    /**
     * The cast holds because onCreateViewHolder only makes ItemHolder instances.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder<T>) holder).item.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private static class ItemHolder<T> extends RecyclerView.ViewHolder {
        final AdapterItem<T> item;

        ItemHolder(View view, AdapterItem<T> item) {
            super(view);
            this.item = item;
        }
    }
}
