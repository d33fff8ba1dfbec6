/*
 * Builds the category tab's views by hand on a plain AppCompatActivity: a category tree with a
 * LoadingView on the left, and a TabLayout row above a ViewPager2 on the right.
 * CategoryListController loads categories through CATEGORIES; for the picked node,
 * CategoryLayoutHelper binds the tabs and the pager, and each pager page loads products through
 * PRODUCTS. Tests find the page in view by the pager's fragment tag, read its rows through their
 * title views, and filter product requests by the fCategoryId inside their JSON "param". @Before
 * drops the cached category answer so that each test's scripted tree is fetched.
 */
package com.dorsavex.modules.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.m.app.client.api.request.Node_fcategoryV4Client_GetFCategoryV4;
import com.dorsavex.m.app.client.facade.cache.HttpCache;
import com.dorsavex.modules.category.adapter.ProductEventListener;
import com.dorsavex.modules.category.widgets.CategoryPopupWindow;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milania.common.widgets.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * As the category tab ({@code CategoryFragment}) joins them, its list, tab row and product pager are set up
 * on a plain activity: a picked category is bound by
 * {@link CategoryLayoutHelper}, whose pager shows one content page a sub-category.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryContentPageTest extends FromProgramStart {
    /**
     * The gateway methods for the category tree and for one page of a category's products.
     */
    private static final String CATEGORIES = "node_fcategoryV4Client.getFCategoryV4";
    private static final String PRODUCTS = "node_search.searchFCategoryV4";

    private AppCompatActivity activity;
    private TabLayout tabs;
    private ViewPager2 pager;
    /** Positions the page reported as more-clicks. */
    private final List<Integer> moreClicks = new ArrayList<>();

    @Before
    public void noCachedCategories() {
        // Drops any cached category answer, so the tree comes from this test's script.
        HttpCache.remove(new Node_fcategoryV4Client_GetFCategoryV4());
    }

    /**
     * Auction entries in state INIT with startingPrice 100000; the titles are concatenated raw,
     * and lots() with no titles gives an empty product list.
     */
    private static String lots(String... titles) {
        StringBuilder json = new StringBuilder("{\"products\":[");
        for (int i = 0; i < titles.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"type\":\"AuctionProduct\",\"auctionSpuInfo\":{\"title\":\"")
                    .append(titles[i]).append("\",\"auctionState\":\"INIT\",\"startingPrice\":100000}}");
        }
        return json.append("]}").toString();
    }

    private void openCategoryPage() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        RecyclerView tree = new RecyclerView(activity);
        LoadingView loading = new LoadingView(activity);
        LinearLayout right = new LinearLayout(activity);
        right.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(activity);
        tabs = new TabLayout(activity);
        tabRow.addView(tabs);
        pager = new ViewPager2(activity);
        right.addView(tabRow);
        // The pager fills the right column, the tree is 200 px wide, and the right column takes
        // the rest through weight 1.
        right.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.addView(loading);
        page.addView(tree, new LinearLayout.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
        page.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        activity.setContentView(page);
        CategoryPopupWindow popup = new CategoryPopupWindow(activity);
        // Only onItemDismissed records anything: it appends the position to moreClicks.
        ProductEventListener events = new ProductEventListener() {
            @Override
            public void onItemTriggered(int index, String trackerString) {
            }

            @Override
            public void onItemDismissed(int index, String trackerString) {
                moreClicks.add(index);
            }
        };
        // Each pick binds the node's item, using a fresh RelativeLayout and View that are not part
        // of the page.
        new CategoryListController().init(tree, loading, node -> new CategoryLayoutHelper().bindCategoryItem(tabs,
                new RelativeLayout(activity), tree, new View(activity), popup, pager, activity, node.getItem(), events));
    }

    /** The content page in view, as the pager's adapter tags its fragments. */
    private View currentPage() {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        // Null until the fragment for the current item exists and has created its view.
        return page == null ? null : page.getView();
    }

    /** The product rows of the page in view, by title. */
    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        View current = currentPage();
        RecyclerView list = current == null ? null : current.findViewById(R.id.rv_category_content_page_item);
        // A null list ends the loop; rows without the auction title view, such as the artwork
        // card, are left out of the titles.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_auction_product_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * The product pages asked for the category, in order. The pager makes the next sub-category's
     * page beside the one in view, and both ask at once, so calls of two categories come in either order.
     */
    private static List<JsonObject> pages(long categoryId) {
        List<JsonObject> pages = new ArrayList<>();
        for (gateway.GatewayStandIn.Call call : calls(PRODUCTS)) {
            // "param" is a JSON string inside the call parameters and is parsed for each call.
            JsonObject param = JsonParser.parseString(call.params.get("param")).getAsJsonObject();
            if (param.get("fCategoryId").getAsLong() == categoryId) {
                pages.add(param);
            }
        }
        return pages;
    }

    private static int asked(long categoryId) {
        return pages(categoryId).size();
    }

    @Test
    public void pickedCategoryShowsTheProductsOfItsFirstSubCategoryAndTabsSwitchThem() {
        gateway.answer(CATEGORIES, "{\"value\":[{\"title\":\"瓷器\",\"children\":[{\"title\":\"瓶\",\"id\":11,"
                + "\"children\":[{\"title\":\"梅瓶\",\"id\":111},{\"title\":\"玉壶春\",\"id\":112}]}]}]}");
        // The replace targets the only "]}" in lots' output, at its end, so an ArtProduct entry is
        // appended after the lots.
        gateway.answer(PRODUCTS, lots("青花梅瓶", "釉里红梅瓶").replace("]}", ",{\"type\":\"ArtProduct\","
                + "\"artSpuInfo\":{\"id\":7,\"text1\":\"青瓷笔洗\",\"onSale\":true,\"stock\":1}}]}"));
        openCategoryPage();

        // Two titles, because shownTitles skips the artwork row.
        Waiting.until(() -> shownTitles().size() == 2);
        assertEquals("[青花梅瓶, 釉里红梅瓶]", shownTitles().toString());
        // The artwork shows in the artwork card, after the lots.
        RecyclerView list = currentPage().findViewById(R.id.rv_category_content_page_item);
        Waiting.until(() -> list.getChildCount() >= 3);
        // The artwork is the third row, after the two lots.
        TextView artwork = list.getChildAt(2).findViewById(R.id.tv_art_lot_pro_title);
        assertTrue(artwork.getText().toString().contains("青瓷笔洗"));
        assertEquals(1, asked(111));
        // The first sub-category, 111, was asked for once, starting at offset 0.
        assertEquals(0, pages(111).get(0).getAsJsonObject("page").get("offset").getAsInt());
        // One tab for each of the two sub-categories.
        assertEquals(2, tabs.getTabCount());

        tabs.selectTab(tabs.getTabAt(1));
        Waiting.until(() -> pager.getCurrentItem() == 1 && shownTitles().size() == 2);
        // Switching to tab 1 makes sub-category 112's page ask for products.
        assertEquals(1, asked(112));
    }

    @Test
    public void shownLotAndArtworkCardsReportNoMoreClick() {
        // A category with no sub-categories, shown as a single page.
        gateway.answer(CATEGORIES, "{\"value\":[{\"title\":\"瓷器\",\"children\":[{\"title\":\"瓶\",\"id\":11}]}]}");
        gateway.answer(PRODUCTS, lots("青花梅瓶").replace("]}", ",{\"type\":\"ArtProduct\","
                + "\"artSpuInfo\":{\"id\":7,\"text1\":\"青瓷笔洗\",\"onSale\":true,\"stock\":1}}]}"));
        openCategoryPage();
        Waiting.until(() -> shownTitles().size() == 1);
        RecyclerView list = currentPage().findViewById(R.id.rv_category_content_page_item);
        Waiting.until(() -> list.getChildCount() >= 2);

        // Binding a lot card and an artwork card reports nothing to onItemDismissed.
        assertTrue(moreClicks.isEmpty());
    }

    @Test
    public void anUntitledSubCategoryGetsNeitherTabNorPage() {
        // The middle sub-category, 113, has an empty title.
        gateway.answer(CATEGORIES, "{\"value\":[{\"title\":\"瓷器\",\"children\":[{\"title\":\"瓶\",\"id\":11,"
                + "\"children\":[{\"title\":\"梅瓶\",\"id\":111},{\"title\":\"\",\"id\":113},{\"title\":\"玉壶春\",\"id\":112}]}]}]}");
        gateway.answer(PRODUCTS, lots("青花梅瓶"));
        openCategoryPage();
        Waiting.until(() -> shownTitles().size() == 1);

        // Two tabs only, so tab 1 is 112.
        assertEquals(2, tabs.getTabCount());
        tabs.selectTab(tabs.getTabAt(1));
        Waiting.until(() -> pager.getCurrentItem() == 1 && asked(112) >= 1);
        // The untitled sub-category never asked for products.
        assertEquals(0, asked(113));
    }

    /**
     * Gives the refresh layout a down event at y 300 and an up event at y 100 with one timestamp,
     * a 200-pixel upward gesture.
     */
    private void pullUp() {
        SmartRefreshLayout refresh = currentPage().findViewById(R.id.srl_content_page_item);
        long now = android.os.SystemClock.uptimeMillis();
        refresh.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void pullingUpPastTheLastPageMovesToTheNextSubCategory() {
        gateway.answer(CATEGORIES, "{\"value\":[{\"title\":\"瓷器\",\"children\":[{\"title\":\"瓶\",\"id\":11,"
                + "\"children\":[{\"title\":\"梅瓶\",\"id\":111},{\"title\":\"玉壶春\",\"id\":112}]}]}]}");
        gateway.answer(PRODUCTS, lots("青花梅瓶"));
        openCategoryPage();
        Waiting.until(() -> shownTitles().size() == 1);

        // The next page comes back empty: that ends this sub-category.
        int asked = asked(111);
        // The next page is answered with no products.
        gateway.answer(PRODUCTS, lots());
        pullUp();
        Waiting.until(() -> asked(111) == asked + 1);
        // The second page's offset is 20, moved on from the first page's 0.
        assertEquals(20, pages(111).get(asked).getAsJsonObject("page").get("offset").getAsInt());
        // An empty page alone does not turn the pager.
        assertEquals(0, pager.getCurrentItem());

        // Pulled again once that empty page is in: the pager turns to the next sub-category. Its page is
        // not pulled, which would leave its next page's call running into the next test.
        Waiting.until(() -> {
            // Pulls only while still on page 0, so page 1 is never pulled.
            if (pager.getCurrentItem() == 0) {
                pullUp();
            }
            return pager.getCurrentItem() == 1;
        });
        // Turning the pager made no further request for 111.
        assertEquals(asked + 1, asked(111));
        Waiting.until(() -> asked(112) >= 1);
    }

    @Test
    public void failedProductLoadToastsTheGatewayMessage() {
        gateway.answer(CATEGORIES, "{\"value\":[{\"title\":\"瓷器\",\"children\":[{\"title\":\"瓶\",\"id\":11}]}]}");
        // The product call fails with code 5001 and a message.
        gateway.answer(PRODUCTS, 5001, "分类服务繁忙", null);
        openCategoryPage();

        Waiting.until(() -> ShadowToast.getLatestToast() != null
                && "分类服务繁忙".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        // A category without sub-categories is one page, without tabs.
        assertEquals(1, asked(11));
        // A failed load shows no rows.
        assertTrue(shownTitles().isEmpty());
    }
}
