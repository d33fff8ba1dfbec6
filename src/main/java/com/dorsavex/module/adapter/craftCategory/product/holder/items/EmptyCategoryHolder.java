/*
 * Adapter item that inflates one fixed empty-category layout; bindData binds nothing, so the
 * inflated view stays as the layout defines it.
 */
package com.dorsavex.module.adapter.craftCategory.product.holder.items;

import com.dorsavex.module.craftman.R;
import com.milania.common.adapter.item.BaseAdapterItem;

import app.artisan.select.bean.ValueHolder;

public class EmptyCategoryHolder extends BaseAdapterItem<ValueHolder> {
    @Override
    public int getLayoutResId() {
        return R.layout.view_craft_category_empty;
    }

    @Override
    public void bindData(ValueHolder o, int position) {

    }
}
