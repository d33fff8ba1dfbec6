/*
 * Holder for rows whose view is built by the caller rather than inflated from a layout. It tags
 * that view with itself, so a recycled convertView yields the same holder together with its cached
 * child lookups.
 */
package com.milania.common.adapter.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ItemHolder
{
    private SparseArray<View> views;
    private View             itemView;


    private ItemHolder(Context context,View itemView){
        views =new SparseArray<>();
        this.itemView=itemView;
        this.itemView.setTag(this);
    }

    public static ItemHolder obtain(Context context,View converView,View itemView){
        ItemHolder holder;
       if (converView==null){
            holder=new ItemHolder(context,itemView);
       }else {
          // When converView is non-null the itemView argument is ignored and the tagged holder is
          // returned.
          holder=(ItemHolder) converView.getTag();
       }
       return holder;
    }

    public View getItemView()
    {
        return itemView;
    }

    public void setItemViewOnClickListener(View.OnClickListener listener)
    {
        if (itemView != null && listener != null)
        {
            itemView.setOnClickListener(listener);
        }
    }
    public View getView(int viewId){
        View view=views.get(viewId);
        if (view == null)
        {
            view=itemView.findViewById(viewId);
            // A miss stores null, so the lookup runs again next time.
            views.put(viewId,view);
        }
        return view;
    }

    /**
     *  为view 展示text
     * @param viewId
     * @param text
     */
    public void setText(int viewId,String text){
        View view=getView(viewId);
        // Views that are missing or not TextViews are skipped silently.
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }




}
