/*
 * Robolectric tests for the art recommend product block, run through the whole home screen. The
 * gateway is answered with a page built by block, the home opens with one CMS tab, and openPage
 * waits until the page's list has items. Cards are then read from laid-out view holders to check
 * the title, price, sold state, countdown, the dislike flow, and the effect of rebinding a card.
 */
package com.dorsavex.modules.v3.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.milania.utils.DateUtil;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.fragment.CMSNativeFragment;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * The art recommend block of a CMS page: one card per recommended art product.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtRecommendProductAdapterTest extends FromProgramStart {

    /**
     * Wraps each product JSON in an ArtProductInfo entity, joins them with commas, and places them
     * all in one sub-module of a single h5ArtRecommendProduct module. Every product therefore
     * becomes a card of the same block. With no products the entity list is empty.
     */
    private static String block(String... products) {
        StringBuilder entities = new StringBuilder();
        for (String product : products) {
            if (entities.length() > 0) entities.append(',');
            entities.append("{\"typeName\":\"ArtProductInfo\",\"entityType\":\"Api_NodeSOCIAL_ArtProductInfo\",\"entity\":")
                    .append(product).append('}');
        }
        return "{\"moduleDataList\":[{\"type\":\"h5ArtRecommendProduct\",\"bodyData\":{\"subModuleDataList\":[{\"entityList\":["
                + entities + "]}]}}]}";
    }

    /** The home screen with one tab, a CMS page, showing the given page; its list laid out. */
    private static RecyclerView openPage(String page) {
        // The answer is registered before the home opens so that the fragment's first page request
        // receives it.
        gateway.answer("node_cms.getPageDataV2", page);
        JsonObject arguments = new JsonObject();
        arguments.addProperty("pageIdentity", "artLife");
        HomeActivity home = openHome(List.of(homeTab("艺术生活", "artLife", CMSNativeFragment.class.getName(), arguments))).get();
        // The tab and its fragment appear only after the home opens, so the list is looked up
        // inside the polled condition rather than once up front.
        Waiting.until(() -> home.findViewById(R.id.rv_cms_page) != null
                && ((RecyclerView) home.findViewById(R.id.rv_cms_page)).getAdapter().getItemCount() > 0);
        RecyclerView list = home.findViewById(R.id.rv_cms_page);
        // The 8000 height gives every card room to be laid out and bound, so each position has a
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static View card(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void theBlockShowsEachProductAndATapOpensItsPage() {
        RecyclerView list = openPage(block(
                "{\"id\":21,\"artRenderName\":\"松风图\",\"saleType\":\"normal\",\"priceStr\":\"¥1200\",\"underlinePriceStr\":\"¥1500\","
                        + "\"supplierName\":\"墨香画廊\",\"pageLink\":\"https://h5app.shop.example/r/product\"}",
                "{\"id\":22,\"artRenderName\":\"竹石图\",\"saleType\":\"sold\",\"priceStr\":\"¥800\"}"));

        // One card per product, with no header or footer item added by this block.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = card(list, 0);
        assertEquals("松风图", text(first, R.id.tv_art_recommend_product_title));
        assertEquals("¥1200", text(first, R.id.tv_art_recommend_product_price));
        assertEquals("¥1500", text(first, R.id.tv_art_recommend_product_price_delete));
        assertEquals("墨香画廊", text(first, R.id.tv_art_recommend_product_supplier));
        // A product no longer on sale shows as sold, whatever its price.
        assertEquals("已售出", text(card(list, 1), R.id.tv_art_recommend_product_price));
        // The sold card also shows the price dot.
        assertEquals(View.VISIBLE, card(list, 1).findViewById(R.id.v_art_recommend_product_price_dot).getVisibility());

        first.findViewById(R.id.ll_art_recommend_product_content).performClick();
        // The product page is started from the application, so the intent is read from the
        // application's shadow, not the home's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity",
                started.getComponent().getClassName());
    }

    @Test
    public void anUpcomingSaleCountsDownToItsStart() {
        RecyclerView list = openPage(block(
                "{\"id\":31,\"artRenderName\":\"春山图\",\"saleType\":\"normal\",\"priceStr\":\"¥900\","
                        + "\"activityInfo\":{\"activityStatus\":\"WARM\",\"startTime\":\"2099-01-01 00:00:00\",\"endTime\":\"2099-02-01 00:00:00\"}}"));

        View upcoming = card(list, 0);
        // With a WARM activity whose start is far ahead, the limit row is shown.
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.ll_art_recommend_product_limit).getVisibility());
        String countdown = text(upcoming, R.id.tv_art_recommend_product_limit);
        // Only the fixed prefix and the unit suffix are checked. The number between them depends
        // on the current date.
        assertTrue(countdown, countdown.startsWith("距开售 ") && countdown.endsWith("天"));
    }

    @Test
    public void dislikingWithoutASessionAsksToLogIn() {
        RecyclerView list = openPage(block(
                "{\"id\":41,\"artRenderName\":\"夏荷图\",\"saleType\":\"normal\",\"priceStr\":\"¥600\"}"));
        View card = card(list, 0);

        // Tapping the more icon reveals the dislike panel on the same card.
        card.findViewById(R.id.iv_art_recommend_product_more).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_art_recommend_product_dislike).getVisibility());
        // Drains every activity already recorded, such as those started while the home opened.
        // After this, the next read returns only what the submit starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start opened
        }
        card.findViewById(R.id.tv_art_recommend_product_dislike_submit).performClick();
        // Idling lets the work posted by the submit run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The target route travels in the navigatorPath extra. The test checks that it begins with
        // the login route because no session was set up.
        String path = started.getStringExtra("navigatorPath");
        assertTrue(path, path.startsWith("https://h5app.shop.example/r/login"));
    }

    @Test
    public void aCardReboundToAProductWithoutASaleStopsTheOldCountdown() {
        // The sale starts ten seconds after DateUtil.getCurrentTime, formatted the way the JSON
        // expects. Start and end are equal, so the countdown is short and would tick within the
        // idle below.
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(DateUtil.getCurrentTime() + 10_000));
        RecyclerView list = openPage(block(
                "{\"id\":51,\"artRenderName\":\"秋江图\",\"saleType\":\"normal\",\"priceStr\":\"¥700\","
                        + "\"activityInfo\":{\"activityStatus\":\"WARM\",\"startTime\":\"" + soon + "\",\"endTime\":\"" + soon + "\"}}",
                "{\"id\":52,\"artRenderName\":\"冬雪图\",\"saleType\":\"normal\",\"priceStr\":\"¥500\"}"));
        RecyclerView.ViewHolder counting = list.findViewHolderForAdapterPosition(0);

        // The counting card is recycled for the second product, as a scroll does.
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(counting, 1);
        // Fifteen seconds passes the ten-second start. If the first card's countdown were still
        // running, it would update this holder; the assertions show that the holder keeps the
        // second product and that its limit row is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        assertEquals("冬雪图", text(counting.itemView, R.id.tv_art_recommend_product_title));
        assertEquals(View.GONE, counting.itemView.findViewById(R.id.ll_art_recommend_product_limit).getVisibility());
    }
}
