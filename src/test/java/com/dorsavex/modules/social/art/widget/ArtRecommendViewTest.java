/*
 * Checks the recommendation cards on the art product page, using canned gateway answers.
 * openRecommended sets the answers for the product detail and for the recommendation list, starts
 * ArtProductActivity for product 9 and waits until the product name shows. It then returns the
 * card container. card wraps each product's JSON in the typed envelope the list items use. The
 * tests read card fields through text, then tap a card or its share row and check the activity
 * that was started or the gateway calls that were recorded.
 */
package com.dorsavex.modules.social.art.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.module.social.R;
import com.dorsavex.modules.social.art.ui.ArtProductActivity;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The products the art product page recommends under its body, one card each.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtRecommendViewTest extends FromProgramStart {
    /**
     * The name here must match the string openRecommended waits for, and spuId 9 goes with the "9"
     * productId extra; change them together.
     */
    private static final String PRODUCT = "{\"productDetailInformation\":{\"spuId\":9,\"name\":\"山水长卷\"}}";

    /**
     * The entity JSON is pasted in unchanged, so callers must pass a complete object or the whole
     * list answer stops parsing.
     */
    private static String card(String json) {
        return "{\"typeName\":\"ArtProductInfo\",\"entityType\":\"Api_NodeSOCIAL_ArtProductInfo\",\"entity\":" + json + "}";
    }

    /** The product page with its recommended cards in. */
    private ViewGroup openRecommended(String... cards) throws InterruptedException {
        // Both answers are set before the activity is built, because the page reads them while
        // loading. The cards are joined with commas, so passing no cards gives an empty list.
        gateway.answer("node_social.getArtProductDetail", PRODUCT);
        gateway.answer("node_social.getArtDetailRecommendProductList", "{\"list\":[" + String.join(",", cards) + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtProductActivity.class).putExtra("productId", "9");
        ArtProductActivity page = Robolectric.buildActivity(ArtProductActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tv_art_product_name);
        // The wait only covers the detail answer, shown by the name. The tests read the cards
        // straight after it returns, so they rely on the list having arrived by then.
        Waiting.until(() -> "山水长卷".equals(name.getText().toString()));
        return page.findViewById(R.id.ll_art_product_recommend);
    }

    /**
     * Casts to TextView, so an id that names another view type throws ClassCastException, and an
     * id missing from the card throws NullPointerException.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendedProductsShowTheirPricesAndOpenTheirPage() throws Exception {
        ViewGroup cards = openRecommended(
                card("{\"id\":21,\"artRenderName\":\"松风图\",\"saleType\":\"normal\",\"priceStr\":\"¥1200\",\"underlinePriceStr\":\"¥1500\","
                        + "\"supplierName\":\"墨香画廊\",\"pageLink\":\"https://h5app.shop.example/r/product\",\"commissionDesc\":\"分享赚¥60\"}"),
                card("{\"id\":22,\"artRenderName\":\"竹石图\",\"saleType\":\"sold\",\"priceStr\":\"¥800\"}"));

        // The recommendation request must carry the productId taken from the intent, not the spuId
        // field of the detail.
        assertEquals("9", calls("node_social.getArtDetailRecommendProductList").get(0).params.get("productId"));
        assertEquals(2, cards.getChildCount());
        View first = cards.getChildAt(0);
        assertEquals("松风图", text(first, R.id.tv_art_recommend_title));
        assertEquals("¥1200", text(first, R.id.tv_art_recommend_price));
        // The first card has an underlinePriceStr, so its struck-through price view is visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_art_recommend_price_delete).getVisibility());
        assertEquals("墨香画廊", text(first, R.id.tv_art_recommend_supplier));
        assertEquals("分享赚¥60", text(first, R.id.tv_art_recommend_share));
        // The second card's saleType "sold" makes the price field show the fixed label instead of
        // its priceStr "¥800". It has no commissionDesc, and its share row is gone.
        assertEquals("已售出", text(cards.getChildAt(1), R.id.tv_art_recommend_price));
        assertEquals(View.GONE, cards.getChildAt(1).findViewById(R.id.ll_art_recommend_share).getVisibility());

        // The detail page's class is compared by name, because the test does not import it.
        first.performClick();
        assertEquals("com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShareRowOpensTheSharePanelOfTheProductsPage() throws Exception {
        // The share config answer must be set before the tap, because the share panel only opens
        // after this call returns.
        gateway.answer("share.getPageConfig", "{\"pageId\":\"product\",\"shareInfo\":{\"channelList\":[{\"channel\":\"WEIXIN\",\"title\":\"松风图\"}]}}");
        ViewGroup cards = openRecommended(
                card("{\"id\":21,\"artRenderName\":\"松风图\",\"saleType\":\"normal\",\"priceStr\":\"¥1200\","
                        + "\"pageLink\":\"https://h5app.shop.example/r/product?id=21\",\"commissionDesc\":\"分享赚¥60\"}"));
        // The container's context is the product activity. It is cast so the test can read its
        // shadow's started activities.
        android.app.Activity page = (android.app.Activity) cards.getContext();

        cards.getChildAt(0).findViewById(R.id.ll_art_recommend_share).performClick();
        // The wait is needed because the share activity starts only after the share.getPageConfig
        // answer has arrived, not during the click itself.
        Waiting.until(() -> shadowOf(page).peekNextStartedActivity() != null);

        // The card's pageLink, including its id query, is passed through unchanged as the url
        // parameter.
        assertEquals("https://h5app.shop.example/r/product?id=21", calls("share.getPageConfig").get(0).params.get("url"));
        assertEquals("com.dorsavex.modules.share.activity.ShareActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUpcomingSaleCountsDownAndAnEndedOneGivesWayToTheRank() throws Exception {
        // The first card is WARM, with both of its times far in the future. The second is START,
        // but both of its times have passed, and it carries one rankInfos entry.
        ViewGroup cards = openRecommended(
                card("{\"id\":31,\"artRenderName\":\"春山图\",\"saleType\":\"normal\",\"priceStr\":\"¥900\","
                        + "\"activityInfo\":{\"activityStatus\":\"WARM\",\"startTime\":\"2099-01-01 00:00:00\",\"endTime\":\"2099-02-01 00:00:00\"}}"),
                card("{\"id\":32,\"artRenderName\":\"秋水图\",\"saleType\":\"normal\",\"priceStr\":\"¥700\","
                        + "\"activityInfo\":{\"activityStatus\":\"START\",\"startTime\":\"2000-01-01 00:00:00\",\"endTime\":\"2000-02-01 00:00:00\"},"
                        + "\"rankInfos\":[{\"introduction\":\"山水热销榜第1名\",\"link\":\"https://h5app.shop.example/\"}]}"));

        View upcoming = cards.getChildAt(0);
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.ll_art_recommend_limit).getVisibility());
        String countdown = text(upcoming, R.id.tv_art_recommend_limit);
        // Only the prefix and the day suffix are checked, because the day count depends on the
        // current clock. The text goes into the failure message.
        assertTrue(countdown, countdown.startsWith("距开售 ") && countdown.endsWith("天"));
        assertEquals(View.GONE, upcoming.findViewById(R.id.ll_art_recommend_rank).getVisibility());

        View ended = cards.getChildAt(1);
        // Once a sale has ended, its limit row hides and the first rank introduction takes that
        // place on the card.
        assertEquals(View.GONE, ended.findViewById(R.id.ll_art_recommend_limit).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.ll_art_recommend_rank).getVisibility());
        assertEquals("山水热销榜第1名", text(ended, R.id.tv_art_recommend_rank));
    }
}
