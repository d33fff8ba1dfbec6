/*
 * Holds one share menu entry: an icon resource id, a title and a click callback. handleClick
 * forwards a view to the callback only when both the view and the callback are non-null.
 */
package com.dorsavex.modules.share.model;

import android.view.View;

public class ShareMenuItem {
    private int thumb;
    private String title;
    private ItemClickListener clickListener;

    public ShareMenuItem(int thumb, String title, ItemClickListener clickListener) {
        this.thumb = thumb;
        this.title = title;
        this.clickListener = clickListener;
    }
    public void handleClick(View view){
        if (view != null && clickListener != null){
            clickListener.onClick(view);
        }
    }
    public int getThumb() {
        return thumb;
    }
    public String getTitle() {
        return title;
    }


    public interface ItemClickListener{
        void onClick(View view);
    }
}
