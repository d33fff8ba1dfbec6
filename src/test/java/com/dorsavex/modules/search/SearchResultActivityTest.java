/*
 * Opens the search result page from a routed link and checks what each search sends and shows.
 * Product searches send a JSON param holding q and a page offset, and the list renders a different
 * card for each entityType. A short first page makes the list ask for the next page, an empty
 * answer shows the keyword page, and a failed answer shows the gateway's message with a retry. The
 * shop tab uses a separate shop search whose params are flat strings, and picking a sort tab
 * searches again from offset 0.
 */
package com.dorsavex.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import gateway.GatewayStandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest extends FromProgramStart {
    private static final String PRODUCTS = "node_search.clientProductSearchV3";
    private static final String SHOPS = "node_search.clientShopSearch";

    /**
     * The navigator starts the activity on the application, so its intent is taken from the shadow
     * and the activity is built from it; the q in the link is URL-encoded.
     */
    private SearchResultActivity open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest(url).navigate(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    /**
     * Product search calls carry one JSON string under param, and this parses it.
     */
    private static JsonObject param(GatewayStandIn.Call call) {
        return JsonParser.parseString(call.params.get("param")).getAsJsonObject();
    }

    @Test
    public void artworksAndAuctionsShowInTheirCardsAndTheNextPageIsAskedFor() {
        gateway.answer(PRODUCTS, "{\"result1\":["
                + "{\"entityType\":\"Api_NodeUSERREC_EArtCard\",\"entity\":{\"id\":1,\"text1\":\"青花缠枝纹瓶\",\"onSale\":true,\"stock\":1}},"
                + "{\"entityType\":\"Api_NodeUSERREC_AuctionProductCard\",\"entity\":{\"title\":\"宋代茶盏\",\"auctionState\":\"INIT\",\"startingPrice\":100000,\"startTime\":\"2030-01-01 10:00:00\"}}]}");
        SearchResultActivity activity = open("https://h5app.store.example/r/search/list?q=%E8%8C%B6");
        Waiting.until(() -> activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() >= 2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        JsonObject first = param(calls(PRODUCTS).get(0));
        // The encoded q in the link must arrive decoded as 茶.
        assertEquals("茶", first.get("q").getAsString());
        assertEquals(0, first.getAsJsonObject("page").get("offset").getAsInt());
        assertEquals("青花缠枝纹瓶", ((TextView) list.getChildAt(0).findViewById(R.id.tv_artwork_product_title)).getText().toString());
        // An auction card with a startingPrice of 100000 is expected to show 1000 as its price.
        assertEquals("1000", ((TextView) list.getChildAt(1).findViewById(R.id.tv_auction_product_price)).getText().toString());

        // The short page leaves the end in view, so the next page is asked for.
        Waiting.until(() -> calls(PRODUCTS).size() >= 2);
        // The second request's offset is 20 even though only two rows came back, so the offset
        // moves by a fixed step rather than by the rows received.
        assertEquals(20, param(calls(PRODUCTS).get(1)).getAsJsonObject("page").get("offset").getAsInt());
    }

    @Test
    public void noResultsShowTheEmptyPageWithTheKeyword() {
        gateway.answer(PRODUCTS, "{}");
        SearchResultActivity activity = open("https://h5app.store.example/r/search/list?q=zzz");
        Waiting.until(() -> activity.findViewById(R.id.tv_keyWord) != null
                && activity.findViewById(R.id.tv_keyWord).isShown());
        // The empty page echoes the q taken from the link.
        assertEquals("zzz", ((TextView) activity.findViewById(R.id.tv_keyWord)).getText().toString());
    }

    @Test
    public void failedSearchShowsTheErrorAndRetryAsksAgain() {
        gateway.answer(PRODUCTS, 5001, "搜索服务繁忙", null);
        SearchResultActivity activity = open("https://h5app.store.example/r/search/list?q=%E8%8C%B6");
        Waiting.until(() -> activity.findViewById(com.milania.common.R.id.tv_desc) != null
                && activity.findViewById(com.milania.common.R.id.tv_desc).isShown());
        assertEquals("搜索服务繁忙", ((TextView) activity.findViewById(com.milania.common.R.id.tv_desc)).getText().toString());
        // The count is taken after the error shows, so the wait below only passes on a request
        // sent by the retry button.
        int asked = calls(PRODUCTS).size();

        // A fresh answer is registered so that the retried search succeeds.
        gateway.answer(PRODUCTS, "{}");
        activity.findViewById(com.milania.common.R.id.btn_refresh).performClick();
        Waiting.until(() -> calls(PRODUCTS).size() > asked);
    }

    @Test
    public void shopTabSearchesShopsAndSortsByTheTabPicked() {
        gateway.answer(SHOPS, "{\"sortType\":\"COMPOUND\",\"sortTabs\":[{\"name\":\"综合\",\"sortType\":\"COMPOUND\"},{\"name\":\"销量\",\"sortType\":\"SALE\"}],"
                + "\"shops\":[{\"id\":1,\"info\":{\"shopId\":88,\"shopName\":\"景德镇窑\",\"productList\":[{\"price\":9900}]}}]}");
        SearchResultActivity activity = open("https://h5app.store.example/r/search/list?q=%E7%93%B7&tabsType=SHOP");
        Waiting.until(() -> {
            List<GatewayStandIn.Call> shops = calls(SHOPS);
            return !shops.isEmpty() && activity.findViewById(R.id.tv_shop_follow_item_recommendation_title) != null;
        });
        // The shop search sends keyword as a plain param, not inside a JSON param.
        assertEquals("瓷", calls(SHOPS).get(0).params.get("keyword"));
        assertEquals("景德镇窑", ((TextView) activity.findViewById(R.id.tv_shop_follow_item_recommendation_title)).getText().toString());

        com.google.android.material.tabs.TabLayout sort = activity.findViewById(R.id.tabFilters);
        // Selecting the second sort tab, 销量 with sortType SALE, runs the shop search again.
        sort.selectTab(sort.getTabAt(1));
        Waiting.until(() -> calls(SHOPS).size() >= 2);
        GatewayStandIn.Call again = calls(SHOPS).get(calls(SHOPS).size() - 1);
        // The picked sortType goes out under lazy, and the search restarts at offset 0.
        assertEquals("SALE", again.params.get("lazy"));
        assertEquals("0", again.params.get("offset"));
    }
}
