/*
 * Builds single card items and binds one value to each, the way a list adapter makes and binds its
 * items, then reads the rendered text. card creates the item's view in a fresh activity under a
 * FrameLayout parent, attaches it and binds a ValueHolder that wraps the value, with 3 passed as
 * the second argument to bindData. All holders share one VideoPlayQueue built over an adapter that
 * has no items. The checks cover a product, an artwork and an auction lot, plus an artwork card
 * bound to a value of the wrong type.
 */
package com.dorsavex.module.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHARTISAN_SearchProductItem;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_AuctionProductCard;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_EArtCard;
import com.dorsavex.module.adapter.craftCategory.product.holder.items.CraftmanSingleProductHolder;
import com.dorsavex.module.adapter.craftCategory.product.holder.items.SearchArtworkHolder;
import com.dorsavex.module.adapter.craftCategory.product.holder.items.SearchAuctionHolder;
import com.dorsavex.modules.search.R;
import com.google.gson.JsonParser;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.milania.common.modules.recommend.video.VideoPlayQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.artisan.select.bean.ValueHolder;

/**
 * The craftsman category page that lists these cards is not in the checkout; each card item is
 * made and bound as a list adapter makes and binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class CraftCategoryCardsTest extends FromProgramStart {
    /**
     * The queue needs an adapter; this one reports no items and never creates a view holder.
     */
    private final VideoPlayQueue videos = new VideoPlayQueue(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    });

    /**
     * Suppresses the warnings from binding through the raw ValueHolder type.
     */
    @SuppressWarnings("unchecked")
    private static View card(BaseAdapterItem<ValueHolder> item, Object value) {
        // Each card gets its own freshly set-up activity as its context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = item.createView(activity, parent);
        item.attachView(view);
        item.bindData(new ValueHolder<>(0, value), 3);
        return view;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void productArtworkAndLotShowInTheirCards() {
        // The sold-count label comes from saleCount, 12 here, and the title from
        // saleInfo.productName.
        Api_NodeSEARCHARTISAN_SearchProductItem product = Api_NodeSEARCHARTISAN_SearchProductItem.deserialize(JsonParser.parseString(
                "{\"saleInfo\":{\"productName\":\"青瓷杯\",\"secondTitle\":\"手作\",\"onSale\":true,\"stock\":5,"
                        + "\"priceInfo\":{\"minPriceInfo\":{\"price\":12800,\"dailyPrice\":12800},\"maxPriceInfo\":{\"price\":12800,\"dailyPrice\":12800}}},"
                        + "\"saleCount\":12}").getAsJsonObject());
        View productCard = card(new CraftmanSingleProductHolder(true, false, videos, "杯"), product);
        assertEquals("青瓷杯", text(productCard, com.dorsavex.module.craftman.R.id.tv_search_single_product_title));
        assertEquals("已售12件", text(productCard, com.dorsavex.module.craftman.R.id.tv_buy_count));

        Api_NodeUSERREC_EArtCard artwork = Api_NodeUSERREC_EArtCard.deserialize(JsonParser.parseString(
                "{\"id\":1,\"text1\":\"青花缠枝纹瓶\",\"onSale\":true,\"stock\":1}").getAsJsonObject());
        View artworkCard = card(new SearchArtworkHolder(true, false, videos, "瓶"), artwork);
        assertEquals("青花缠枝纹瓶", text(artworkCard, R.id.tv_artwork_product_title));

        Api_NodeUSERREC_AuctionProductCard lot = Api_NodeUSERREC_AuctionProductCard.deserialize(JsonParser.parseString(
                "{\"title\":\"宋代茶盏\",\"auctionState\":\"INIT\",\"startingPrice\":100000,\"startTime\":\"2030-01-01 10:00:00\"}").getAsJsonObject());
        View lotCard = card(new SearchAuctionHolder(true, false, videos, "盏"), lot);
        // startingPrice 100000 shows as 1000, a hundredth of the raw value, with no decimals.
        assertEquals("1000", text(lotCard, R.id.tv_auction_product_price));
    }

    @Test
    public void artworkCardLeavesAnotherKindOfValueUnbound() {
        // A value that is not an artwork card leaves the title empty instead of failing the bind.
        View artworkCard = card(new SearchArtworkHolder(true, false, videos, "瓶"), "not a card");
        assertTrue(text(artworkCard, R.id.tv_artwork_product_title).isEmpty());
    }
}
