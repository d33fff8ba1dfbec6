/*
 * Adapter row for a single product search result. It builds its view in compact or full form and
 * binds the product together with the shared video queue. With tracking on, each bind sends an
 * exposure event and installs a listener whose two click callbacks send the same click event.
 * Highlighted entries use their title and subtitle as event codes, and other entries pick one of
 * two fixed codes by the loaded flag.
 */
package com.dorsavex.modules.search.adapter.product_result.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchProductItem;
import com.dorsavex.modules.search.model.ResultEntry;
import com.dorsavex.modules.search.widgets.SearchSingleProductView;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.milania.common.modules.recommend.video.VideoPlayQueue;
import com.milania.common.utils.SAStat;

public class SingleProductItem extends BaseAdapterItem<ResultEntry> {
  private boolean compact;
  private boolean trackingEnabled;
  private VideoPlayQueue videoHelper;
  private String query;
  private String source;

  public SingleProductItem(boolean compact, boolean trackingEnabled, VideoPlayQueue videoHelper, String query, String source) {
    this.compact = compact;
    this.trackingEnabled = trackingEnabled;
    this.videoHelper = videoHelper;
    this.query = query;
    this.source = source;
  }

  @Override
  public View createView(Context context, ViewGroup parent) {
    // The compact flag is applied only when the view is created, so it cannot change on later
    // binds.
    return new SearchSingleProductView(context, compact);
  }

  @Override
  public void bindData(ResultEntry obj, int pos) {
    Api_NodeSEARCH_SearchProductItem info = (Api_NodeSEARCH_SearchProductItem) obj.data;
    SearchSingleProductView view = (SearchSingleProductView) getView();
    if (trackingEnabled) {
      trackExposure(view, obj, pos, obj.loaded, info.trackingEventMore);
      view.setProductItemClick(new SearchSingleProductView.ProductItemClickListener() {
        @Override
        public void onPrimaryClick() {
          // Both callbacks read obj.loaded when clicked, so the chosen code reflects the entry's
          // state at click time.
          trackClick(view, obj, pos, obj.loaded, info.trackingEventMore);
        }

        @Override
        public void onSecondaryClick() {
          trackClick(view, obj, pos, obj.loaded, info.trackingEventMore);
        }
      });
    }
    // The product is bound after the listener is installed, and it is also bound when tracking is
    // off.
    view.setData(info, pos, videoHelper);
  }

  private void trackExposure(View view, ResultEntry data, int pos, boolean isLoad, String trackingEventMore) {
    String skCode = data.highlighted ? data.title : isLoad ? "e_69202012111806" : "e_69202012111802";
    SAStat.EventMore extras = SAStat.EventMore.build(trackingEventMore)
        .putKv("query", query)
        .putKv("position", String.valueOf(pos))
        .putKv("source", source);
    SAStat.trackExposure(view, skCode, extras);
  }

  private void trackClick(View view, ResultEntry data, int pos, boolean isLoad, String trackingEventMore) {
    String skCode = data.highlighted ? data.subtitle : isLoad ? "e_69202012111807" : "e_69202012111803";
    SAStat.EventMore extras = SAStat.EventMore.build(trackingEventMore)
        .putKv("query", query)
        .putKv("position", String.valueOf(pos))
        .putKv("source", source);
    SAStat.trackClick(view, skCode, extras);
  }
}
