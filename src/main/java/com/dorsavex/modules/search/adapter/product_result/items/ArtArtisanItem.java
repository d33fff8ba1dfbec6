/*
 * Adapter row for one artisan result: it inflates a fixed layout and hands the entry's user info
 * to the row's custom view, along with the query and source strings captured at construction.
 */
package com.dorsavex.modules.search.adapter.product_result.items;

import com.dorsavex.m.app.client.api.resp.Api_NodeUSER_SimpleUserInfo;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.ResultEntry;
import com.dorsavex.modules.search.widgets.ProductSearchArtArtisanView;
import com.milania.common.adapter.item.BaseAdapterItem;

public class ArtArtisanItem extends BaseAdapterItem<ResultEntry> {

  private String query;

  private String source;

  public ArtArtisanItem(String query, String source) {
    this.query = query;
    this.source = source;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_search_art_artisan;
  }

  @Override
  public void bindData(ResultEntry obj, int pos) {
    ProductSearchArtArtisanView view = (ProductSearchArtArtisanView) getView();
    // The payload is cast without a type check, so an entry whose data is not a user info object
    // throws here.
    view.setData((Api_NodeUSER_SimpleUserInfo) obj.data, query, source);
  }
}
