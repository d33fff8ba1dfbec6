/*
 * Placeholder adapter row that inflates a fixed layout and binds nothing from the entry, so every
 * entry it holds looks the same.
 */
package com.dorsavex.modules.search.adapter.product_result.items;

import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.ResultEntry;
import com.milania.common.adapter.item.BaseAdapterItem;

public class UnknownItem extends BaseAdapterItem<ResultEntry> {

  @Override
  public int getLayoutResId() {
    return R.layout.view_search_unknow;
  }

  @Override
  public void bindData(ResultEntry obj, int pos) {
  }
}
