/*
 * Abstract base for the category list adapters. It holds a footer height that subclasses read when
 * sizing the footer and two hook methods that do nothing here.
 */
package com.dorsavex.modules.category.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.milania.utils.DisplayUtils;

@Deprecated
public abstract class RefreshFootAdapter extends RecyclerView.Adapter<ViewHolder> {
    public static final int RIGHT_PADDING = DisplayUtils.dpToPx(50f);
    protected int footerHeight;

    public void setLastPage(boolean lastPage) {
    }

    public void setOnLoadMoreListener(Runnable mOnLoadMoreListener) {
    }
}
