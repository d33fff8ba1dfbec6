/*
 * Adapter item that shows one search product in a SearchSingleProductView and reports its exposure
 * and clicks. createView builds the view with the single-column flag kept from the constructor.
 * bindData casts the holder's value to a product item, wires both click callbacks, binds the
 * product with the shared video queue, and then records an exposure. The two static track methods
 * are also called by the artwork and auction holders, so those cards report under the same two
 * event ids, each with its list position added.
 */
package com.dorsavex.module.adapter.craftCategory.product.holder.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHARTISAN_SearchProductItem;
import com.dorsavex.module.widget.SearchSingleProductView;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.milania.common.modules.recommend.video.VideoPlayQueue;
import com.milania.common.utils.SAStat;

import app.artisan.select.bean.ValueHolder;

public class CraftmanSingleProductHolder extends BaseAdapterItem<ValueHolder> {
    private VideoPlayQueue videoHelper;
    private boolean showTag;

    public CraftmanSingleProductHolder(boolean singleColumn, boolean showMask, VideoPlayQueue helper, String searchWork) {
        // singleColumn is kept as showTag and handed to every view that createView builds.
        showTag = singleColumn;
        videoHelper = helper;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return new SearchSingleProductView(context, showTag);
    }

    @Override
    public void bindData(ValueHolder holder, final int position) {
        // The cast assumes the adapter only routes product items here; a value of any other type
        // throws ClassCastException.
        final Api_NodeSEARCHARTISAN_SearchProductItem object = (Api_NodeSEARCHARTISAN_SearchProductItem) holder.value;
        SearchSingleProductView productItemView = (SearchSingleProductView) getView();
        // The product click and the shop click report the same event with the same position.
        productItemView.setProductItemClick(new SearchSingleProductView.ProductItemClickListener() {
            @Override
            public void onProductClick(View v) {
                trackClick(v, position, object.trackingEventMore);
            }

            @Override
            public void onArtisanClick(View v) {
                trackClick(v, position, object.trackingEventMore);

            }
        });
        productItemView.bindData(object, position, videoHelper);
        // Exposure is registered on the bound view each time the item is rebound, after the view
        // has its data.
        trackExposure(productItemView, position, object.trackingEventMore);
    }


    /**
     * Builds the extras from the item's tracking string and adds event_position as decimal text,
     * so position 3 is sent as "3".
     */
    public static void trackExposure(View productItemView, final int position, String eventMoreStr) {
        SAStat.trackExposure(productItemView, "e_69202012111802",
                SAStat.EventMore.build(eventMoreStr)
                        .putKv("event_position",
                                String.valueOf(position)));
    }


    /**
     * Sends the same extras as trackExposure, as a click event attributed to the clicked view.
     */
    public static void trackClick(View v, final int position, String eventMoreStr) {
        SAStat.trackClick(v, "e_69202012111803",
                SAStat.EventMore.build(eventMoreStr)
                        .putKv("event_position",
                                String.valueOf(position)));

    }
}
