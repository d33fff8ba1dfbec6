/*
 * Adapter row for an empty artwork result, showing the compact empty state for the query given at
 * construction.
 */
package com.dorsavex.modules.search.adapter.product_result.items;

import android.graphics.Color;

import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.ResultEntry;
import com.dorsavex.modules.search.widgets.SearchResultSocialEmptyView;
import com.milania.common.adapter.item.BaseAdapterItem;

public class ArtEmptyItem extends BaseAdapterItem<ResultEntry> {

  private String query;

  public ArtEmptyItem(String query) {
    this.query = query;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_search_art_empty;
  }

  @Override
  public void bindData(ResultEntry obj, int pos) {
    SearchResultSocialEmptyView view = (SearchResultSocialEmptyView) getView();
    // Forces a transparent background so whatever lies behind the list shows through.
    view.setBackgroundColor(Color.TRANSPARENT);
    view.showCompact(query);
  }
}
