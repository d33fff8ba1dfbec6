/*
 * Counts rows from dataList and makes holders by wrapping whatever createItemView returns in a
 * RecyclerHolder; binding is left to subclasses.
 */
package com.milania.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milania.common.adapter.holder.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one list of items; subclasses create and bind the item views.
 */
public abstract class RecyclerSingleAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * Starts empty and is replaced whole by setItemData.
     */
    protected List<T> dataList = new ArrayList<>();

    public RecyclerSingleAdapter(Context context) {
        this.context = context;
        // Inflater made once from the given context, for the subclasses' item views.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the items; null means none.
     */
    public void setItemData(List<T> itemData) {
        // The caller's list itself is stored, not copied, so its later changes show after the next
        // notify; null becomes a new empty list.
        this.dataList = itemData == null ? new ArrayList<>() : itemData;
        notifyDataSetChanged();
    }

    public List<T> getItemData() {
        return dataList;
    }

    public abstract View createItemView(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RecyclerHolder.from(createItemView(parent, viewType));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
