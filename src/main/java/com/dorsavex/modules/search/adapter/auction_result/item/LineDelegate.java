package com.dorsavex.modules.search.adapter.auction_result.item;

import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.IndexedValue;
import com.milania.common.adapter.item.BaseAdapterItem;

/**
 * Separator row. The layout supplies everything, so bindData has nothing to set.
 */
public class LineDelegate extends BaseAdapterItem<IndexedValue> {
    @Override
    public int getLayoutResId() {
        return R.layout.view_auction_line;
    }

    @Override
    public void bindData(IndexedValue item, int index) {
    }

}
