/*
 * Adapts the base search product card for the search results. It turns the base card's product and
 * artisan clicks into this package's primary and secondary callbacks, and passes the item, its
 * position and the video play queue straight to the base bindData.
 */
package com.dorsavex.modules.search.widgets;

import android.content.Context;
import android.view.View;

import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchProductItem;
import com.milania.common.modules.recommend.video.VideoPlayQueue;

/**
 * The product card of the search results: the craftsman module's search product card, with the
 * search's own data and click callbacks (the card's product click is the primary click, its shop
 * click the secondary one).
 */
public class SearchSingleProductView extends com.dorsavex.module.widget.SearchSingleProductView {

    public SearchSingleProductView(Context context, boolean staggered) {
        super(context, staggered);
    }

    /**
     * The base listener is a wrapper that drops the clicked view. A null listener is not checked
     * here, so it fails only when a click arrives.
     */
    public void setProductItemClick(final ProductItemClickListener listener) {
        setProductItemClick(new com.dorsavex.module.widget.SearchSingleProductView.ProductItemClickListener() {
            @Override
            public void onProductClick(View view) {
                listener.onPrimaryClick();
            }

            @Override
            public void onArtisanClick(View view) {
                listener.onSecondaryClick();
            }
        });
    }

    public void setData(Api_NodeSEARCH_SearchProductItem item, int position, VideoPlayQueue videoHelper) {
        bindData(item, position, videoHelper);
    }

    public interface ProductItemClickListener {
        void onPrimaryClick();

        void onSecondaryClick();
    }
}
