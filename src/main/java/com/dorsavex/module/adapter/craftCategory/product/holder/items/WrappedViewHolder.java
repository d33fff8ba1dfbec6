/*
 * Adapter item that wraps a LinearLayout built elsewhere: createView returns that same instance
 * instead of inflating a layout, and bindData does nothing.
 */
package com.dorsavex.module.adapter.craftCategory.product.holder.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.milania.common.adapter.item.BaseAdapterItem;

import app.artisan.select.bean.ValueHolder;

/**
 * 用于包装一个视图.
 */

public class WrappedViewHolder extends BaseAdapterItem<ValueHolder> {
    /**
     * createView returns this one instance on every call, and an Android view can have only one
     * parent at a time.
     */
    LinearLayout container;

    public WrappedViewHolder(LinearLayout searchNodeView) {
        container = searchNodeView;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return container;
    }

    @Override
    public void bindData(ValueHolder o, int position) {
        //do nothing
    }
}
