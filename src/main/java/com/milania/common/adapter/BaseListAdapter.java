/*
 * Base ListView adapter over a caller-supplied list; subclasses supply the view types, build item
 * views and bind data. getView gets an ItemHolder for the row, passes it to bindView, and returns
 * the holder's view, and row ids are simply positions.
 */
package com.milania.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milania.common.adapter.holder.ItemHolder;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter
{

    protected Context context;
    protected List<T> items;

    public BaseListAdapter(Context context, List<T> items)
    {
        this.context = context;
        this.items = items;
    }

    public Context getContext()
    {
        return context;
    }

    @Override
    public int getCount()
    {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public T getItem(int position)
    {
        // Out-of-range positions, including negatives and any position on a null list, yield null
        // instead of throwing.
        if (items != null && position >= 0 && position < items.size())
            return items.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public abstract int getItemViewType(int position);

    @Override
    public abstract int getViewTypeCount();

    public List<T> getItemData()
    {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // createView runs on every call, even when convertView is being recycled; in that case
        // ItemHolder.obtain returns the holder stored in convertView's tag and the freshly built
        // view is not used.
        ItemHolder holder = ItemHolder.obtain(context, convertView, createView(parent, getItemViewType(position)));
        bindView(holder, position);
        return holder.getItemView();
    }

    public abstract View createView(ViewGroup parent, int viewType);

    public abstract void bindView(ItemHolder holder, int position);
}
