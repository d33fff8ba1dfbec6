/*
 * Opens the home screen through openHome with the category tab and checks the category fragment
 * end to end: the tree list, the sub-category tabs, the product pager and the ▼ menu. Each test
 * first removes the cached tree so the fragment requests it, then scripts the gateway answers. It
 * then polls the home activity's views through Waiting.until, since the tree and the products load
 * apart from the test's own steps.
 */
package com.dorsavex.modules.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.m.app.client.api.request.Node_fcategoryV4Client_GetFCategoryV4;
import com.dorsavex.m.app.client.facade.cache.HttpCache;
import com.dorsavex.modules.category.fragment.CategoryFragment;
import com.dorsavex.modules.category.widgets.CategoryPopupWindow;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryHomeTabTest extends FromProgramStart {

    @Test
    public void categoryTabShowsTreeTabsProductsAndTheMenu() {
        // Without the cached tree the fragment must request it, and it gets the answer scripted
        // next.
        HttpCache.remove(new Node_fcategoryV4Client_GetFCategoryV4());
        gateway.answer("node_fcategoryV4Client.getFCategoryV4", "{\"value\":[{\"title\":\"瓷器\",\"children\":[{\"title\":\"瓶\",\"id\":11,"
                + "\"children\":[{\"title\":\"梅瓶\",\"id\":111},{\"title\":\"玉壶春\",\"id\":112}]}]}]}");
        gateway.answer("node_search.searchFCategoryV4", "{\"products\":[{\"type\":\"AuctionProduct\",\"auctionSpuInfo\":"
                + "{\"title\":\"青花梅瓶\",\"auctionState\":\"INIT\",\"startingPrice\":100000}}]}");
        // With a single home tab, the category fragment is the screen in view from the start.
        HomeActivity home = openHome(List.of(homeTab("分类", "category", CategoryFragment.class.getName(), null))).get();

        // Waits for both a product row and the two tabs, since the tree and the products arrive
        // separately.
        Waiting.until(() -> home.findViewById(R.id.tv_auction_product_title) != null
                && ((TabLayout) home.findViewById(R.id.yit_category_tablayout)).getTabCount() == 2);
        TabLayout tabs = home.findViewById(R.id.yit_category_tablayout);
        ViewPager2 pager = home.findViewById(R.id.yit_category_content_pager);
        assertEquals("青花梅瓶", ((TextView) home.findViewById(R.id.tv_auction_product_title)).getText().toString());
        // Two tree rows: the top category and its one child; the leaves become tabs, not rows.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.yit_category_list)).getAdapter().getItemCount());
        // The title bar's icons are drawn with the icon font from the assets.
        TextView search = home.findViewById(R.id.wgt_search);
        // ShadowTypeface keeps the font description a typeface was made from, which names the
        // asset file.
        assertEquals("iconfont.ttf", ((ShadowTypeface) Shadow.extract(search.getTypeface())).getFontDescription().getFamilyName());

        // The arrow beside the tab row opens the menu; tapping its second entry must move both the
        // pager and the tab selection to position 1.
        home.findViewById(R.id.yit_category_tablayout_arrow).performClick();
        // Robolectric's application shadow keeps the most recently shown popup window.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu instanceof CategoryPopupWindow && menu.isShowing());
        ((CategoryPopupWindow) menu).getFlowLayout().getChildAt(1).performClick();
        Waiting.until(() -> pager.getCurrentItem() == 1 && tabs.getSelectedTabPosition() == 1);
    }

    /** Native graphics measures the glyphs as a phone does; the default (legacy) mode counts 1 px a character. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subCategoryTabsShowTheirWholeLabelOnOneLine() {
        HttpCache.remove(new Node_fcategoryV4Client_GetFCategoryV4());
        gateway.answer("node_fcategoryV4Client.getFCategoryV4", "{\"value\":[{\"title\":\"瓷器\",\"children\":[{\"title\":\"瓶\",\"id\":11,"
                + "\"children\":[{\"title\":\"梅瓶\",\"id\":111},{\"title\":\"天球瓶\",\"id\":112}]}]}]}");
        HomeActivity home = openHome(List.of(homeTab("分类", "category", CategoryFragment.class.getName(), null))).get();

        // A second tab with a width above 0 means a layout pass has run; before it every width is
        // 0 and the checks below would prove nothing.
        Waiting.until(() -> home.findViewById(R.id.yit_category_tablayout) != null
                && ((TabLayout) home.findViewById(R.id.yit_category_tablayout)).getTabCount() == 2
                && ((TabLayout) home.findViewById(R.id.yit_category_tablayout)).getTabAt(1).getCustomView().getWidth() > 0);
        TabLayout tabs = home.findViewById(R.id.yit_category_tablayout);
        for (int i = 0; i < 2; i++) {
            // Each tab's custom view is its TextView label.
            TextView label = (TextView) tabs.getTabAt(i).getCustomView();
            String text = label.getText().toString();
            assertEquals(text, 1, label.getLayout().getLineCount());
            // The measured text must fit inside the label's width less its paddings, or it would
            // wrap or be cut.
            assertTrue(text, label.getPaint().measureText(text)
                    <= label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight());
        }
    }

    /**
     * 分类 as a later home tab loads its tree while hidden, with every width 0: ▼ is measured once
     * the tab is shown, and shows only while the sub-category tabs overflow the row.
     */
    @Test
    public void menuButtonFollowsTheTabsOverflowOnceALaterCategoryTabIsShown() {
        HttpCache.remove(new Node_fcategoryV4Client_GetFCategoryV4());
        // Two children: the first has five leaves, enough to run past the row, the second only
        // two; the leaves have no ids.
        gateway.answer("node_fcategoryV4Client.getFCategoryV4", "{\"value\":[{\"title\":\"瓷器\",\"children\":["
                + "{\"title\":\"瓶\",\"children\":[{\"title\":\"梅瓶\"},{\"title\":\"玉壶春\"},{\"title\":\"胆瓶\"},"
                + "{\"title\":\"天球瓶\"},{\"title\":\"赏瓶\"}]},{\"title\":\"碗\",\"children\":[{\"title\":\"斗笠碗\"},{\"title\":\"宫碗\"}]}]}]}");
        // The category tab is second, so it is built hidden behind a plain Fragment.
        HomeActivity home = openHome(List.of(homeTab("首页", "home", "androidx.fragment.app.Fragment", null),
                homeTab("分类", "category", CategoryFragment.class.getName(), null))).get();
        // The tree loads in the hidden tab.
        Waiting.until(() -> home.findViewById(R.id.yit_category_tablayout) != null
                && ((TabLayout) home.findViewById(R.id.yit_category_tablayout)).getTabCount() == 5);
        TabLayout tabs = home.findViewById(R.id.yit_category_tablayout);
        View more = home.findViewById(R.id.yit_category_tablayout_arrow);
        // Built while hidden, the row has not been shown yet.
        assertFalse(tabs.isShown());

        ((TabLayout) home.findViewById(com.milania.module.shell.R.id.tl_bottom)).getTabAt(1).view.performClick();
        Waiting.until(more::isShown);
        // Robolectric has laid the row out: the tabs run past its edge and ▼ takes its width.
        assertTrue(tabs.getChildAt(0).getWidth() > tabs.getWidth() && more.getWidth() > 0);
        more.performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu instanceof CategoryPopupWindow && menu.isShowing());
        // Dismissed so the later pick starts with no menu showing.
        menu.dismiss();

        // 碗's two sub-categories fit the row: ▼ hides.
        ((RecyclerView) home.findViewById(R.id.yit_category_list)).getChildAt(2).findViewById(R.id.list_item_title).performClick();
        // The pick rebuilds the tabs as two, and ▼ must go from visible to GONE.
        Waiting.until(() -> tabs.getTabCount() == 2 && more.getVisibility() == View.GONE);
    }
}
