/*
 * Adapter row for a search with no results. It shows the compact empty state for the query given
 * at construction and reads neither the entry nor its position.
 */
package com.dorsavex.modules.search.adapter.product_result.items;

import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.ResultEntry;
import com.dorsavex.modules.search.widgets.SearchResultEmptyView;
import com.milania.common.adapter.item.BaseAdapterItem;

public class SearchEmptyItem extends BaseAdapterItem<ResultEntry> {

  private String query;

  public SearchEmptyItem(String query) {
    this.query = query;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_search_empty;
  }

  @Override
  public void bindData(ResultEntry obj, int pos) {
    SearchResultEmptyView view = (SearchResultEmptyView) getView();
    view.showCompact(query);
  }
}
