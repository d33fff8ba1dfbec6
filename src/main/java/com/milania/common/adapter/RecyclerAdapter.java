package com.milania.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milania.common.adapter.holder.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over the list it is given; subclasses create and bind the item views.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    protected final Context context;
    private final List<T> itemData;

    public RecyclerAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.itemData = dataList == null ? new ArrayList<>() : dataList;
    }

    @SuppressWarnings("unchecked")
    public <E> List<E> getItemData() {
        return (List<E>) itemData;
    }

    public abstract View createView(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RecyclerHolder.from(createView(parent, viewType));
    }

    @Override
    public int getItemCount() {
        return itemData.size();
    }
}
