/*
 * Counts and types rows straight from its ItemViewType list, and leaves holder creation and
 * binding to subclasses.
 */
package com.milania.common.adapter;

import android.content.Context;

import com.dorsavex.lib.xrefresh.recyclerview.BaseRecyclerAdapter;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.adapter.item.ItemViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * A refreshable list over items that each carry their view type; subclasses create and bind the
 * item views by that type.
 */
public abstract class BaseRefreshRecyclerAdapter extends BaseRecyclerAdapter<RecyclerHolder> {
    private final Context context;
    protected final List<ItemViewType> items;

    public BaseRefreshRecyclerAdapter(Context context, List<ItemViewType> list) {
        this.context = context;
        // A given list is kept by reference, not copied, so the caller's later changes show up
        // once the adapter is notified; null becomes a new empty list.
        this.items = list == null ? new ArrayList<>() : list;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
