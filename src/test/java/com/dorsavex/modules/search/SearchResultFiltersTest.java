/*
 * Exercises the price filter on the search result page. The first answer carries a PRICE facet
 * with two ranges, shown as the first entry in the filter bar, and tapping that entry opens a
 * popup list of the ranges. Confirming a picked range sends a new first-page search whose param
 * holds that facet with only the chosen value, and marks the bar entry selected; reset followed by
 * confirm sends a search with no facet. Closing the popup by its shadow area without confirming
 * sends nothing. Requests are told apart by offset, so later-page requests never count as new
 * searches.
 */
package com.dorsavex.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.List;

import gateway.GatewayStandIn;

@RunWith(RobolectricTestRunner.class)
public class SearchResultFiltersTest extends FromProgramStart {
    private static final String PRODUCTS = "node_search.clientProductSearchV3";

    /**
     * Every answer has one artwork with the given title and the same price facet, so the filter
     * bar stays the same across searches while the title shows which answer the list holds.
     */
    private static String answer(String title) {
        return "{\"result1\":[{\"entityType\":\"Api_NodeUSERREC_EArtCard\",\"entity\":{\"id\":1,\"text1\":\"" + title + "\",\"onSale\":true,\"stock\":1}}],"
                + "\"facet\":{\"facetItems\":[{\"type\":\"PRICE\",\"attributeName\":\"价格\",\"attributeValues\":["
                + "{\"valueId\":1,\"valueText\":\"0-500\"},{\"valueId\":2,\"valueText\":\"500-2000\"}]}]}}";
    }

    /** The first-page searches sent so far, each as its param. */
    private static List<JsonObject> firstPages() {
        List<JsonObject> found = new ArrayList<>();
        for (GatewayStandIn.Call call : calls(PRODUCTS)) {
            JsonObject param = JsonParser.parseString(call.params.get("param")).getAsJsonObject();
            // Only offset 0 counts, because the list may also ask for later pages, and those are
            // not new searches.
            if (param.getAsJsonObject("page").get("offset").getAsInt() == 0) {
                found.add(param);
            }
        }
        return found;
    }

    /**
     * A param whose facetItems is absent or JSON null counts as unfiltered.
     */
    private static boolean filtered(JsonObject param) {
        return param.has("facetItems") && !param.get("facetItems").isJsonNull();
    }

    /**
     * Returns the content of the most recent popup, so it is called again after each popup opens
     * rather than kept.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void priceRangePickedInThePopupSearchesAgainWithItAndResetDropsIt() {
        gateway.answer(PRODUCTS, answer("青花缠枝纹瓶"));
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.store.example/r/search/list?q=%E8%8C%B6").navigate(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        Waiting.until(() -> activity.findViewById(R.id.ll_filterBar) != null && activity.findViewById(R.id.ll_filterBar).isShown());
        // The facet's attributeName, 价格, labels the first bar entry.
        TextView price = (TextView) ((ViewGroup) activity.findViewById(R.id.ll_filterBar)).getChildAt(0);
        assertEquals("价格", price.getText().toString());
        // The opening search goes out with no facet.
        assertFalse(filtered(firstPages().get(0)));

        // Registered before confirming, so the filtered search has a distinct title to wait for.
        gateway.answer(PRODUCTS, answer("五百元以上的瓶"));
        price.performClick();
        RecyclerView options = popup().findViewById(R.id.recyclerView);
        Waiting.until(() -> options.getChildCount() == 2);
        // The second option is the 500-2000 range, valueId 2.
        options.getChildAt(1).performClick();
        popup().findViewById(R.id.tv_confirm).performClick();
        Waiting.until(() -> firstPages().size() == 2);
        JsonObject facet = firstPages().get(1).getAsJsonArray("facetItems").get(0).getAsJsonObject();
        assertEquals("PRICE", facet.get("type").getAsString());
        assertEquals(1, facet.getAsJsonArray("attributeValues").size());
        // Only the chosen value goes out, with its valueText copied from the facet.
        assertEquals("500-2000", facet.getAsJsonArray("attributeValues").get(0).getAsJsonObject().get("valueText").getAsString());
        // The list is swapped for the loading view while the search runs, so it is looked up each time.
        Waiting.until(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && list.getChildCount() > 0 && "五百元以上的瓶".equals(
                    ((TextView) list.getChildAt(0).findViewById(R.id.tv_artwork_product_title)).getText().toString());
        });
        // A bar entry with an active filter is marked selected.
        assertTrue(((ViewGroup) activity.findViewById(R.id.ll_filterBar)).getChildAt(0).isSelected());

        // Reset and confirm: the search goes out with no filter.
        ((ViewGroup) activity.findViewById(R.id.ll_filterBar)).getChildAt(0).performClick();
        // Reset and confirm are looked up afresh because the click above opened the popup again.
        popup().findViewById(R.id.tv_reset).performClick();
        popup().findViewById(R.id.tv_confirm).performClick();
        Waiting.until(() -> firstPages().size() == 3);
        assertFalse(filtered(firstPages().get(2)));
        assertFalse(((ViewGroup) activity.findViewById(R.id.ll_filterBar)).getChildAt(0).isSelected());
    }

    @Test
    public void closingThePopupWithoutConfirmingSearchesNothing() {
        gateway.answer(PRODUCTS, answer("青花缠枝纹瓶"));
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.store.example/r/search/list?q=%E8%8C%B6").navigate(app);
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Waiting.until(() -> activity.findViewById(R.id.ll_filterBar) != null && activity.findViewById(R.id.ll_filterBar).isShown());
        View price = ((ViewGroup) activity.findViewById(R.id.ll_filterBar)).getChildAt(0);

        price.performClick();
        RecyclerView options = popup().findViewById(R.id.recyclerView);
        Waiting.until(() -> options.getChildCount() == 2);
        options.getChildAt(0).performClick();
        // Tapping the shadow area closes the popup, and idling the main looper lets any posted
        // work run before the checks.
        popup().findViewById(R.id.v_shadow).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // There is still only the first search, and the picked but unconfirmed option leaves the
        // bar entry unselected.
        assertEquals(1, firstPages().size());
        assertFalse(price.isSelected());
    }
}
