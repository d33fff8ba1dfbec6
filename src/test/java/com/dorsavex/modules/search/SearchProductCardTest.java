/*
 * Searches products through the result page and checks how the craftsman module's product card
 * renders each item. product builds one search item's JSON with a fixed price, subtitle and link,
 * splicing in a name, a stock and extra fields. search registers the answer, routes a result link
 * with q set, builds the activity and waits for enough rows. The first test checks the title,
 * price, sales and shop text on an in-stock card. The second checks a sold-out card and that an
 * item without saleInfo is hidden.
 */
package com.dorsavex.modules.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.module.craftman.R;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Products found by the search show in the craftsman module's product card.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchProductCardTest extends FromProgramStart {
    private static final String PRODUCTS = "node_search.clientProductSearchV3";

    /**
     * more is appended raw after saleInfo inside entity, so it must start with a comma or be empty
     * to keep the JSON valid.
     */
    private static String product(String name, int stock, String more) {
        return "{\"entityType\":\"Api_NodeSEARCH_SearchProductItem\",\"entity\":{\"saleInfo\":{\"productName\":\"" + name
                + "\",\"secondTitle\":\"手作\",\"onSale\":true,\"stock\":" + stock + ",\"linkUrl\":\"https://h5app.store.example/r/product?id=7\","
                + "\"priceInfo\":{\"minPriceInfo\":{\"price\":12800,\"dailyPrice\":12800},\"maxPriceInfo\":{\"price\":12800,\"dailyPrice\":12800}}}" + more + "}}";
    }

    /**
     * rows is how many list children to wait for; the list id comes from the search module's R,
     * while card ids come from the craftsman R imported above.
     */
    private RecyclerView search(String answer, int rows) {
        gateway.answer(PRODUCTS, answer);
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.store.example/r/search/list?q=%E6%9D%AF").navigate(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        Waiting.until(() -> activity.findViewById(com.dorsavex.modules.search.R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(com.dorsavex.modules.search.R.id.recyclerView)).getChildCount() >= rows);
        return activity.findViewById(com.dorsavex.modules.search.R.id.recyclerView);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void productShowsItsTitlePriceSalesAndShop() {
        RecyclerView list = search("{\"result1\":[" + product("青瓷杯", 5,
                ",\"saleCount\":150000,\"artisanInfo\":{\"nickname\":\"林师傅\",\"userTag\":[\"国家级\"]}") + "]}", 1);
        View card = list.getChildAt(0);

        assertEquals("青瓷杯", text(card, R.id.tv_search_single_product_title));
        assertEquals("手作", text(card, R.id.tv_search_single_product_desc));
        // A price of 12800 is expected as ¥128, and a saleCount of 150000 as 已售10万+件.
        assertEquals("¥128", text(card, R.id.pv_search_single_product_price));
        assertEquals("已售10万+件", text(card, R.id.tv_buy_count));
        // The shop line joins the artisan's nickname and its user tag with a comma.
        assertEquals("林师傅,国家级", text(card, R.id.iv_search_store_name));
        assertEquals(View.GONE, card.findViewById(R.id.tv_search_single_product_soldout).getVisibility());
    }

    @Test
    public void soldOutProductOffersArrivalNoticeAndSimilarsAndAnItemWithoutSaleInfoIsHidden() {
        RecyclerView list = search("{\"result1\":[" + product("青瓷杯", 0,
                ",\"saleCount\":3,\"isShowSimilar\":true,\"similarLinkUrl\":\"https://h5app.store.example/r/similar\"")
                + ",{\"entityType\":\"Api_NodeSEARCH_SearchProductItem\",\"entity\":{\"saleCount\":2}}]}", 2);
        View soldOut = list.getChildAt(0);

        assertEquals("已售罄，可设到货通知 >", text(soldOut, R.id.tv_search_single_product_soldout));
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.tv_seeSimilar).getVisibility());
        // Offering similar products hides the sales count.
        assertEquals(View.GONE, soldOut.findViewById(R.id.tv_buy_count).getVisibility());
        // The second item has no saleInfo, so its row stays in the list but is GONE, which is why
        // search waits for two rows.
        assertEquals(View.GONE, list.getChildAt(1).getVisibility());
    }
}
