/*
 * Row holder for adapter views: it inflates a layout once, stores itself in the view's tag, and
 * caches child lookups by id in a SparseArray. Recycled rows recover the same holder from the tag,
 * so the cache survives reuse.
 */
package com.milania.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * 通用的viewholder
 * 懒加载
 */
public class ViewHolder
{

    private SparseArray<View> views;
    private View             itemView;

    public static ViewHolder obtain(Context context,View convertView,ViewGroup parent,int layoutId,int position){
        ViewHolder holder;
        if (convertView == null){
            holder=new ViewHolder(context,parent,layoutId,position);
        }else {
            // Relies on convertView having been created by this class, since its tag is cast
            // straight back to ViewHolder.
            holder= (ViewHolder) convertView.getTag();
        }
        return holder;
    }

    public ViewHolder(Context context,ViewGroup parent,int layoutId,int position){
        this.views=new SparseArray<>();
        // attachToRoot is false so the parent only supplies layout params; the list adds the view
        // itself.
        itemView= LayoutInflater.from(context).inflate(layoutId,parent,false);
        itemView.setTag(this);
    }

    public View getConvertView(){
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId)
    {
        View view= views.get(viewId);
        if (view == null){
            view=itemView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId,String text){
        TextView viewCompat= getView(viewId);
        viewCompat.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId,@ColorInt int color){
        TextView viewCompat= getView(viewId);
        viewCompat.setTextColor(color);
        return this;
    }


}
