/*
 * Opens the search result page on the auctions tab after the gateway's tabs answer lists both a
 * product tab and an auction tab, then checks the auction fragment's list. openAuctionTab waits
 * until the AuctionSearchFragment's RecyclerView has rows and confirms that the selected tab is
 * the auction one, so each test registers its auction answer before calling it. One test expects
 * an artwork row, a lot row and the query sent as q. The other expects a single empty row carrying
 * the gateway's error message.
 */
package com.dorsavex.modules.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.modules.search.fragment.AuctionSearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The auctions tab of the search result page, added when the gateway's page tabs name it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionSearchResultTest extends FromProgramStart {
    private static final String TABS = "search.getSearchPageTabsV2";
    private static final String AUCTIONS = "node_auctionSpuSearch.auctionProductSearch";

    /**
     * The tabs answer is registered before the activity is built, and the tabsType extra selects
     * the auction tab.
     */
    private static RecyclerView openAuctionTab() {
        gateway.answer(TABS, "{\"tabs\":[{\"tabType\":\"PRODUCT\",\"name\":\"商品\"},{\"tabType\":\"AUCTION\",\"name\":\"拍卖\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("q", "瓷").putExtra("tabsType", "AUCTION");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The fragment's view only shows up after the page loads, so the wait polls for the list
        // instead of looking it up once; auctionList returns null until then.
        Waiting.until(() -> {
            View list = auctionList(activity);
            return list != null && ((RecyclerView) list).getChildCount() > 0;
        });
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("拍卖", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        return auctionList(activity);
    }

    /**
     * Returns null while no AuctionSearchFragment with a view is attached, which the wait above
     * treats as not ready.
     */
    private static RecyclerView auctionList(SearchResultActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof AuctionSearchFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void auctionTabListsTheArtworksAndLotsFound() {
        gateway.answer(AUCTIONS, "{\"dynamicEntityList\":["
                + "{\"entityType\":\"Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct\",\"entity\":{\"spuId\":7,\"artSpuInfo\":{\"id\":7,\"artRenderName\":\"青花缠枝纹瓶\",\"priceStr\":\"¥8800\"}}},"
                + "{\"entityType\":\"Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct\",\"entity\":{\"productName\":\"宋代茶盏\",\"auctionState\":\"BIDDING\",\"bidCount\":3,\"currentPrice\":150000}}]}");
        RecyclerView list = openAuctionTab();

        // The auction search sends its query as a JSON string under the param entry, so that
        // string is parsed before q is read.
        JsonObject param = JsonParser.parseString(calls(AUCTIONS).get(0).params.get("param")).getAsJsonObject();
        assertEquals("瓷", param.get("q").getAsString());
        assertEquals(2, list.getChildCount());
        assertEquals("青花缠枝纹瓶", ((TextView) list.getChildAt(0).findViewById(com.milania.common.R.id.tv_art_lot_pro_title)).getText().toString());
        // The lot row is read by child position, matching the card layout read the same way in the
        // card test.
        assertEquals("宋代茶盏", ((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(1)).getText().toString());
    }

    @Test
    public void failedAuctionSearchShowsTheGatewaysMessageInTheEmptyRow() {
        gateway.answer(AUCTIONS, 5001, "拍品搜索繁忙", null);
        RecyclerView list = openAuctionTab();

        // A failed answer still yields one row, the empty row, and its title carries the gateway's
        // message rather than a fixed text.
        assertEquals(1, list.getChildCount());
        assertEquals("拍品搜索繁忙", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
