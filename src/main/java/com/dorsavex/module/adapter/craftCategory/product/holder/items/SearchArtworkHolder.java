/*
 * Adapter item for artwork cards in search results. createView builds a SearchArtworkProductView,
 * and bindData fills it only when the holder's value is an artwork card. It reuses the click and
 * exposure reporting of CraftmanSingleProductHolder, so these cards report the same events as
 * plain products.
 */
package com.dorsavex.module.adapter.craftCategory.product.holder.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_EArtCard;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.dorsavex.modules.search.widgets.SearchArtworkProductView;
import com.milania.common.modules.recommend.video.VideoPlayQueue;

import app.artisan.select.bean.ValueHolder;

public class SearchArtworkHolder extends BaseAdapterItem<ValueHolder> {
    private VideoPlayQueue videoHelper;
    private boolean showTag;

    public SearchArtworkHolder(boolean singleColumn, boolean showMask, VideoPlayQueue helper, String searchWork) {
        showTag = singleColumn;
        videoHelper = helper;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        SearchArtworkProductView artworkProductView = new SearchArtworkProductView(context);
        // The content is inflated with the inverse of the single-column flag, so a single-column
        // holder passes false.
        artworkProductView.inflateContent(!showTag);
        return artworkProductView;
    }

    @Override
    public void bindData(ValueHolder holder, final int position) {
        Object data = holder.value;
        // Values of other types bind nothing and record no exposure, so the view keeps whatever it
        // showed last.
        if(data instanceof Api_NodeUSERREC_EArtCard) {
            Api_NodeUSERREC_EArtCard object = (Api_NodeUSERREC_EArtCard) data;
            SearchArtworkProductView productItemView = (SearchArtworkProductView) getView();
            // The callback reports a click with this position and then passes the same view to the
            // auto-track helper.
            productItemView.bind(object, position, videoHelper, v -> {
                CraftmanSingleProductHolder.trackClick(v, position, object.trackingEventMore);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            CraftmanSingleProductHolder.trackExposure(productItemView, position, object.trackingEventMore);
        }
    }
}
