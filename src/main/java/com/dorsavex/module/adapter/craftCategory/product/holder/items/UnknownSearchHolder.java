/*
 * Adapter item that inflates one fixed layout and binds nothing, so every row it backs shows the
 * same static content whatever its value.
 */
package com.dorsavex.module.adapter.craftCategory.product.holder.items;

import com.dorsavex.module.craftman.R;
import com.milania.common.adapter.item.BaseAdapterItem;

import app.artisan.select.bean.ValueHolder;

public class UnknownSearchHolder extends BaseAdapterItem<ValueHolder> {
    @Override
    public int getLayoutResId() {
        return R.layout.yit_craftman_view_search_unknow;
    }

    @Override
    public void bindData(ValueHolder o, int position) {

    }
}
