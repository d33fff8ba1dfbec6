/*
 * Adapter row for an auction product card in search results. createView builds the custom view and
 * bindData fills it; when tracking is on, bindData also sends an exposure event and installs a
 * click callback. Unlike the artwork row, an event code depends only on the entry's loaded flag.
 * Its extras carry the card's tracking string plus the query, position and source from
 * construction.
 */
package com.dorsavex.modules.search.adapter.product_result.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_AuctionProductCard;
import com.dorsavex.modules.search.model.ResultEntry;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.dorsavex.modules.search.widgets.SearchAuctionProductView;
import com.milania.common.modules.recommend.video.VideoPlayQueue;
import com.milania.common.utils.SAStat;

public class AuctionProductItem extends BaseAdapterItem<ResultEntry> {
  private boolean showDetails;
  private boolean trackingEnabled;
  private VideoPlayQueue videoHelper;
  private String query;
  private String source;

  public AuctionProductItem(boolean showDetails, boolean trackingEnabled, VideoPlayQueue videoHelper, String query, String source) {
    this.showDetails = showDetails;
    this.trackingEnabled = trackingEnabled;
    this.videoHelper = videoHelper;
    this.query = query;
    this.source = source;
  }

  @Override
  public View createView(Context context, ViewGroup parent) {
    SearchAuctionProductView view = new SearchAuctionProductView(context);
    // Passes the inverse of showDetails to the view.
    view.afterPropsSet(!showDetails);
    return view;
  }

  @Override
  public void bindData(ResultEntry data, int pos) {
    Object obj = data.data;
    // A payload of any other type leaves the view unbound.
    if (obj instanceof Api_NodeUSERREC_AuctionProductCard) {
      Api_NodeUSERREC_AuctionProductCard info = (Api_NodeUSERREC_AuctionProductCard) obj;
      SearchAuctionProductView view = (SearchAuctionProductView) getView();
      if (trackingEnabled) {
        trackExposure(view, pos, data.loaded, info.trackingEventMore);
        view.bindData(info, pos, videoHelper, v -> {
          trackClick(v, pos, data.loaded, info.trackingEventMore);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
      } else {
        view.bindData(info, pos, videoHelper, null);
      }
    }
  }

  private void trackExposure(View view, int pos, boolean isLoad, String trackingEventMore) {
    // Loaded entries get the first code and others the second. For example, loaded false with pos
    // 2 sends the second code with position "2".
    String skCode = isLoad ? "e_69202012111806" : "e_69202012111802";
    SAStat.EventMore extras = SAStat.EventMore.build(trackingEventMore)
        .putKv("query", query)
        .putKv("position", String.valueOf(pos))
        .putKv("source", source);
    SAStat.trackExposure(view, skCode, extras);
  }

  private void trackClick(View view, int pos, boolean isLoad, String trackingEventMore) {
    // The click code follows the same loaded rule. The callback reads the flag from the entry when
    // the click happens.
    String skCode = isLoad ? "e_69202012111807" : "e_69202012111803";
    SAStat.EventMore extras = SAStat.EventMore.build(trackingEventMore)
        .putKv("query", query)
        .putKv("position", String.valueOf(pos))
        .putKv("source", source);
    SAStat.trackClick(view, skCode, extras);
  }
}
