/*
 * Adapter row that renders an artwork card search result and, when tracking is on, reports
 * exposure and click events. createView builds the custom view for the row and bindData fills it,
 * with the query and source from construction added to every event. Event codes come from the
 * entry: a highlighted entry supplies its own title for exposure and its subtitle for clicks, and
 * any other entry's loaded flag picks one of two fixed codes.
 */
package com.dorsavex.modules.search.adapter.product_result.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_EArtCard;
import com.dorsavex.modules.search.model.ResultEntry;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.dorsavex.modules.search.widgets.SearchArtworkProductView;
import com.milania.common.modules.recommend.video.VideoPlayQueue;
import com.milania.common.utils.SAStat;

public class ArtworkProductItem extends BaseAdapterItem<ResultEntry> {
  private boolean showDetails;
  private boolean trackingEnabled;
  private VideoPlayQueue videoHelper;
  private String query;
  private String source;

  public ArtworkProductItem(boolean showDetails, boolean trackingEnabled, VideoPlayQueue videoHelper, String query, String source) {
    this.showDetails = showDetails;
    this.trackingEnabled = trackingEnabled;
    this.videoHelper = videoHelper;
    this.query = query;
    this.source = source;
  }

  @Override
  public View createView(Context context, ViewGroup parent) {
    SearchArtworkProductView view = new SearchArtworkProductView(context);
    // The view receives the inverse of showDetails, so passing showDetails true gives false here.
    view.inflateContent(!showDetails);
    return view;
  }

  @Override
  public void bindData(ResultEntry data, int pos) {
    Object obj = data.data;
    // A payload of any other type is skipped, which leaves the view's earlier content in place.
    if (obj instanceof Api_NodeUSERREC_EArtCard) {
      Api_NodeUSERREC_EArtCard info = (Api_NodeUSERREC_EArtCard) obj;
      SearchArtworkProductView view = (SearchArtworkProductView) getView();
      if (trackingEnabled) {
        // Exposure is sent on each bind. The click callback records the click before handing the
        // view to the auto-track helper, and it reads data.loaded when the click happens.
        trackExposure(view, data, getContext(), pos, data.loaded, info.trackingEventMore);
        view.bind(info, pos, videoHelper, v -> {
          trackClick(v, data, pos, data.loaded, info.trackingEventMore);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
      } else {
        view.bind(info, pos, videoHelper, null);
      }
    }
  }

  private void trackExposure(View view, ResultEntry data, Context context, int pos, boolean isLoad, String trackingEventMore) {
    String skCode = data.highlighted ? data.title : isLoad ? "e_69202012111806" : "e_69202012111802";
    // Extras start from the card's tracking string, then add the query, the position as text and
    // the source. For example, pos 4 becomes "4".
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
