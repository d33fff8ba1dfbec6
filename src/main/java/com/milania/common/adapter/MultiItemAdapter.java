/*
 * ListView adapter that inflates each row from a layout id and hands a ViewHolder plus the item to
 * the subclass's convert method. With typeResolver set, the layout id, view type and type count
 * all come from it; without it every row uses the single layout given to the constructor, view
 * type 0 and a type count of one.
 */
package com.milania.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MultiItemAdapter<T> extends BaseAdapter
{
    protected Context context;
    private int layoutResId;
    protected List<T> items;
    protected ItemViewTypeProvider<T> typeResolver;


    public MultiItemAdapter(Context context,int layoutRes,List<T>items){
        this.context=context;
        layoutResId=layoutRes;
        this.items=items;
    }


    private int resolveLayoutId(int position){
        return (typeResolver != null) ? typeResolver.getLayoutId(position, getItem(position)) : layoutResId;
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position)
    {
        if (items == null)
        {
            return null;
        }
        // Only the null list is guarded here; the position is not range-checked, so an
        // out-of-range index throws from List.get.
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        return (typeResolver != null) ? typeResolver.getViewType(position, items.get(position)) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The layout id only matters when convertView is null; a recycled row keeps the layout it
        // was first inflated with, so distinct view types are what keep rows with different
        // layouts apart.
        ViewHolder holder = ViewHolder.obtain(context, convertView, parent, resolveLayoutId(position), position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    @Override
    public int getViewTypeCount()
    {
        return typeResolver != null ? typeResolver.getViewTypeCount() : 1;
    }

    public abstract void convert(ViewHolder holder,T item,int position);

}
