/*
 * Adapter item for auction cards in search results. createView builds a SearchAuctionProductView,
 * and bindData fills it only when the holder's value is an auction card. Its clicks and exposures
 * go through the static helpers of CraftmanSingleProductHolder, so auction cards share the product
 * event ids and the event_position extra.
 */
package com.dorsavex.module.adapter.craftCategory.product.holder.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_AuctionProductCard;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.dorsavex.modules.search.widgets.SearchAuctionProductView;
import com.milania.common.modules.recommend.video.VideoPlayQueue;

import app.artisan.select.bean.ValueHolder;

public class SearchAuctionHolder extends BaseAdapterItem<ValueHolder> {
    private VideoPlayQueue videoHelper;
    private boolean showTag;

    public SearchAuctionHolder(boolean singleColumn, boolean showMask, VideoPlayQueue helper, String searchWork) {
        showTag = singleColumn;
        videoHelper = helper;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        SearchAuctionProductView auctionProductView = new SearchAuctionProductView(context);
        // afterPropsSet receives the inverse of the single-column flag, so single-column holders
        // pass false.
        auctionProductView.afterPropsSet(!showTag);
        return auctionProductView;
    }

    @Override
    public void bindData(ValueHolder holder, final int position) {
        Object data = holder.value;
        // Any other value type is skipped without binding or tracking, and the view keeps its
        // previous content.
        if(data instanceof Api_NodeUSERREC_AuctionProductCard) {
            Api_NodeUSERREC_AuctionProductCard object = (Api_NodeUSERREC_AuctionProductCard) data;
            SearchAuctionProductView productItemView = (SearchAuctionProductView) getView();
            // The callback handed to the view tracks a click at this position and then notifies
            // the auto-track helper with the same view.
            productItemView.bindData(object, position, videoHelper, v -> {
                CraftmanSingleProductHolder.trackClick(v, position, object.trackingEventMore);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            CraftmanSingleProductHolder.trackExposure(productItemView, position, object.trackingEventMore);
        }
    }
}
