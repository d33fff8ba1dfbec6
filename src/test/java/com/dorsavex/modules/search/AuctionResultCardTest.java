/*
 * Builds one auction lot card the way a list adapter would, by inflating the delegate's layout,
 * attaching it and then binding a lot parsed from JSON, and reads its text rows by child position.
 * The first test binds a checked lot in scene 1 and expects name, price and bid rows at full
 * opacity. The second binds an unchecked lot and expects the out-of-filter row and half opacity in
 * scene 1, but the normal state row in scene 3.
 */
package com.dorsavex.modules.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct;
import com.dorsavex.modules.search.adapter.auction_result.item.ProductDelegate;
import com.dorsavex.modules.search.model.IndexedValue;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The auction search result page that lists these cards is not in the checkout; its card item is
 * made and bound as a list adapter makes and binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionResultCardTest extends FromProgramStart {

    /**
     * The scene is set before binding so that bindData can choose the row text for it, and the
     * checked flag on the wrapper decides whether the lot counts as inside the filter.
     */
    private static View card(boolean checked, int scene) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDelegate delegate = new ProductDelegate();
        delegate.scene = scene;
        View view = LayoutInflater.from(activity).inflate(delegate.getLayoutResId(), null);
        delegate.attachView(view);
        Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct lot = Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct.deserialize(JsonParser.parseString(
                "{\"productName\":\"宋代茶盏\",\"auctionState\":\"BIDDING\",\"bidCount\":3,\"currentPrice\":150000}").getAsJsonObject());
        IndexedValue<Object> value = new IndexedValue<>(0, lot);
        value.checked = checked;
        delegate.bindData(value, 0);
        return view;
    }

    /**
     * Reads rows by position, so it assumes the card root is a ViewGroup whose children at 1 to 3
     * are TextViews; reordering the layout breaks these lookups.
     */
    private static String text(View card, int index) {
        return ((TextView) ((ViewGroup) card).getChildAt(index)).getText().toString();
    }

    @Test
    public void lotInTheSearchShowsItsNamePriceAndBids() {
        View card = card(true, 1);
        assertEquals("宋代茶盏", text(card, 1));
        // A currentPrice of 150000 is expected to show as ¥1500.
        assertEquals("当前价 ¥1500", text(card, 2));
        assertEquals("竞拍中 · 3次出价", text(card, 3));
        assertEquals(1f, card.getAlpha(), 0f);
    }

    @Test
    public void lotOutsideTheFilterIsDimmedAndMarkedOnlyInSearchResults() {
        View inResults = card(false, 1);
        assertEquals("不在筛选范围内", text(inResults, 3));
        assertEquals(0.5f, inResults.getAlpha(), 0f);

        // Elsewhere (scene 3, a lot's detail) the same lot shows its state.
        assertEquals("竞拍中 · 3次出价", text(card(false, 3), 3));
    }
}
