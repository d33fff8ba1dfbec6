/*
 * Checks the category tab's parts one at a time on a plain AppCompat activity: the title bar, the
 * category list with its loading view, the tag popup and an auction product row. Answers come from
 * the gateway, keyed by method name; waits cover the asynchronous loads, and calls() counts
 * requests that reached the gateway. The list test follows how picking a top category expands it
 * and reports a node to the callback. The error test shows that retrying after an empty answer
 * reuses the cached answer. The popup and auction tests need no network: they drive a pager and
 * bind a parsed product.
 */
package com.dorsavex.modules.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.m.app.client.api.request.Node_fcategoryV4Client_GetFCategoryV4;
import com.dorsavex.m.app.client.facade.cache.HttpCache;
import com.dorsavex.modules.category.adapter.CategoryTreeNode;
import com.dorsavex.modules.category.widgets.CategoryPopupWindow;
import com.dorsavex.modules.category.widgets.CategoryTitleView;
import com.dorsavex.modules.category.widgets.TagView;
import com.dorsavex.modules.search.SearchActivity;
import com.milania.common.widgets.LoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tab's ({@code CategoryFragment}) title bar, list and popup, set up on a
 * plain activity as that tab sets them up.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryBrowsingTest extends FromProgramStart {
    /**
     * Gateway method name, used both to set the answer and to count calls.
     */
    private static final String CATEGORIES = "node_fcategoryV4Client.getFCategoryV4";

    /** The category answer is cached; each test starts without the one of the test before. */
    @Before
    public void noCachedCategories() {
        HttpCache.remove(new Node_fcategoryV4Client_GetFCategoryV4());
    }

    /**
     * A fresh activity taken to the resumed state for each use.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    }

    /**
     * Reads only the rows that are laid out, in child order, so a count reflects the rows on
     * screen.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.list_item_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void titleBarShowsTheDefaultWordAndOpensSearch() {
        // The default search word that the title bar should show.
        gateway.answer("search.getDefaultSearchWordV4", "{\"name\":\"紫砂壶\"}");
        Activity activity = screen();
        CategoryTitleView titleBar = new CategoryTitleView(activity);
        activity.setContentView(titleBar);
        titleBar.loadHotWords();
        TextView search = titleBar.findViewById(R.id.wgt_search);
        // The word may come with other text, so the wait checks only that it is contained.
        Waiting.until(() -> search.getText().toString().contains("紫砂壶"));

        search.performClick();
        // The search click starts the activity from this activity, whose shadow records the
        // intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void categoryListSelectsTheFirstAndFollowsPicks() {
        // Two top categories: the first has two children, the second has none.
        gateway.answer(CATEGORIES, "{\"value\":[{\"title\":\"瓷器\",\"children\":[{\"title\":\"瓶\"},{\"title\":\"碗\"}]},"
                + "{\"title\":\"书画\",\"children\":[]}]}");
        Activity activity = screen();
        LinearLayout page = new LinearLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        LoadingView loading = new LoadingView(activity);
        page.addView(loading);
        // The list needs a size before its rows are laid out.
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(page);
        List<String> picked = new ArrayList<>();
        new CategoryListController().init(list, loading, node -> picked.add(node.getItem().title));

        // The first category opens with its first child picked.
        Waiting.until(() -> list.getChildCount() == 4);
        // The first category is expanded, with its children listed under it, so four rows show.
        assertEquals("[瓷器, 瓶, 碗, 书画]", titles(list).toString());
        assertEquals("[瓶]", picked.toString());
        assertEquals(View.GONE, loading.getVisibility());

        // Row 3 is 书画; picking it collapses 瓷器 and, having no children, reports 书画 itself.
        list.getChildAt(3).findViewById(R.id.list_item_title).performClick();
        Waiting.until(() -> list.getChildCount() == 2);
        assertEquals("[瓶, 书画]", picked.toString());
    }

    @Test
    public void emptyCategoryAnswerShowsTheNetworkError() {
        // An empty value list counts as a failed load.
        gateway.answer(CATEGORIES, "{\"value\":[]}");
        Activity activity = screen();
        FrameLayout page = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        LoadingView loading = new LoadingView(activity);
        page.addView(list);
        page.addView(loading);
        activity.setContentView(page);
        new CategoryListController().init(list, loading, node -> { });
        // The loading view's message, under its spinner.
        TextView message = (TextView) loading.getChildAt(1);
        Waiting.until(() -> message.getText().toString().contains("网络"));
        // The number of category calls so far, compared after the retry.
        int asked = calls(CATEGORIES).size();

        // Retry loads again; the empty answer is the one cached, so the error stays.
        message.setText("");
        message.performClick();
        Waiting.until(() -> message.getText().toString().contains("网络"));
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Same call count: the retry got its answer without reaching the gateway.
        assertEquals(asked, calls(CATEGORIES).size());
    }

    @Test
    public void popupTagMovesThePagerAndCloses() {
        Activity activity = screen();
        ViewPager2 pager = new ViewPager2(activity);
        // Three full-size pages, so the pager can move to page 2.
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(pager);
        CategoryPopupWindow popup = new CategoryPopupWindow(activity);
        // The popup pages this pager when a tag is picked.
        popup.setCategoryProductPagerView(pager);
        // Tags are added in order, so a tag's index is the page it selects.
        popup.addTag("瓷器");
        popup.addTag("书画");
        popup.addTag("茶器");

        // Showing with index 0 checks the first tag.
        popup.showAt(pager, 0);
        assertTrue(popup.isShowing());
        assertTrue(((TagView) popup.getFlowLayout().getChildAt(0)).isChecked());

        // Picking the third tag moves the pager to page 2 and dismisses the popup.
        popup.getFlowLayout().getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(popup.isShowing());
    }

    @Test
    public void auctionRowShowsPricesWithSeparatorsAndTheCountThatApplies() {
        Activity activity = screen();
        // Inflated without a parent, as a list row on its own.
        View row = android.view.LayoutInflater.from(activity).inflate(R.layout.yit_category_auction_product_list_item, null);
        com.dorsavex.modules.category.adapter.CategoryAuctionProductItemViewHolder holder =
                new com.dorsavex.modules.category.adapter.CategoryAuctionProductItemViewHolder(row);
        // A finished, sold auction with one bid, no views and a currentPrice of 123456789.
        com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryV4Product product =
                com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryV4Product.deserialize(com.google.gson.JsonParser.parseString(
                        "{\"auctionSpuInfo\":{\"title\":\"宋代茶盏\",\"auctionState\":\"FINISHED\","
                                + "\"auctionResultState\":\"SOLD\",\"bidCount\":1,\"pv\":0,\"currentPrice\":123456789}}").getAsJsonObject());
        holder.bindProduct(product, 0, null);

        assertEquals("成交价 RMB ", ((TextView) row.findViewById(R.id.tv_auction_product_price_prefix)).getText().toString());
        // 123456789 is shown as 1,234,567.89: divided by 100, with a comma every three digits.
        assertEquals("1,234,567.89", ((TextView) row.findViewById(R.id.tv_auction_product_price)).getText().toString());
        // One bid and no views: no count line.
        assertEquals(View.GONE, row.findViewById(R.id.tv_auction_product_count).getVisibility());
    }
}
