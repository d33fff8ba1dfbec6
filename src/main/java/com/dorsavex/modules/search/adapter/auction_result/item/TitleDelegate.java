/*
 * Shows a section title row: the item's value when it is a String, otherwise a fixed default
 * heading, which also covers a null value.
 */
package com.dorsavex.modules.search.adapter.auction_result.item;

import android.widget.TextView;

import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.IndexedValue;
import com.milania.common.adapter.item.BaseAdapterItem;

public class TitleDelegate extends BaseAdapterItem<IndexedValue> {

    @Override
    public int getLayoutResId() {
        return R.layout.view_auction_title;
    }

    @Override
    public void bindData(IndexedValue item, int index) {
        if (item.value instanceof String) {
            ((TextView)getView().findViewById(R.id.tv_title)).setText((String) item.value);
        } else {
            ((TextView)getView().findViewById(R.id.tv_title)).setText("为您推荐");
        }
    }

}
