/*
 * Same one-view block as its parent, but with the caller's layout helper and view type instead of
 * the defaults.
 */
package com.milania.common.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A sub-adapter of one row, the given view, laid out by the given helper and shown under the
 * given view type.
 */
public class SimpleViewAdapter extends CommonVLayoutSimpleAdapter {
    private final LayoutHelper layoutHelper;
    private final int viewType;

    public SimpleViewAdapter(@NonNull View view, @NonNull LayoutHelper layoutHelper, int viewType) {
        super(view);
        this.layoutHelper = layoutHelper;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses holders only among rows of equal type, so give distinct views
        // distinct types.
        return viewType;
    }
}
