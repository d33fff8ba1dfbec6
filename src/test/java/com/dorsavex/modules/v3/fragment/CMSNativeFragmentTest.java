/*
 * Tests CMSNativeFragment as the only home tab. Each test registers the gateway answer for the
 * page request, opens the home with a pageIdentity argument, and waits until the list or the
 * loading layout is ready. The tests check which identity is requested, which blocks show and that
 * an unknown one is dropped, the error text and retry, and the tab strip built from a navigation
 * list. They also check that tabs switch pages both directly and through the all-tabs popup, and
 * that the strip is hidden when the page has no navigations.
 */
package com.dorsavex.modules.v3.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSHeaderView;
import com.dorsavex.modules.v3.widget.CMSIconView;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.milania.common.widgets.LoadingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The CMS page as a home tab: its blocks come from the gateway and show through their adapters;
 * its tabs switch the blocks shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CMSNativeFragmentTest extends FromProgramStart {

    /**
     * A banner with a header and one image, an unknown block, and a four-picture line with two
     * images. Once shown this gives four items: header, image, and two pictures.
     */
    private static final String PAGE = "{\"moduleDataList\":["
            + "{\"type\":\"banner\",\"headerData\":{\"title\":\"今日推荐\"},\"bodyData\":{\"subModuleDataList\":[{\"entityList\":["
            + "{\"entityType\":\"Api_NodeCMS_Article\",\"entity\":{\"imgUrl\":\"https://img.example/a_750x420.jpg\",\"h5link\":\"x\"}}]}]}},"
            + "{\"type\":\"h5Unknown\",\"bodyData\":{\"subModuleDataList\":[]}},"
            + "{\"type\":\"h5FourPicLine\",\"bodyData\":{\"subModuleDataList\":[{\"entityList\":["
            + "{\"entityType\":\"Api_NodeCMS_Article\",\"entity\":{\"imgUrl\":\"https://img.example/1.jpg\"}},"
            + "{\"entityType\":\"Api_NodeCMS_Article\",\"entity\":{\"imgUrl\":\"https://img.example/2.jpg\"}}]}]}}]}";

    /** Opens the home screen with one tab, the CMS page of the given identity, as remote config names it. */
    private static HomeActivity openPage(String pageIdentity) {
        // pageIdentity is the only argument that changes between tests. The tab's title and key
        // stay fixed.
        JsonObject arguments = new JsonObject();
        arguments.addProperty("pageIdentity", pageIdentity);
        return openHome(List.of(homeTab("艺术生活", "artLife", CMSNativeFragment.class.getName(), arguments))).get();
    }

    private static RecyclerView laidOut(HomeActivity home) {
        // Laying the list out gives every item a holder. The method is called again after each
        // page change.
        RecyclerView list = home.findViewById(R.id.rv_cms_page);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void homeTabShowsThePageBlocksFromTheGateway() {
        gateway.answer("node_cms.getPageDataV2", PAGE);
        HomeActivity home = openPage("artLife");
        Waiting.until(() -> home.findViewById(R.id.rv_cms_page) != null
                && ((RecyclerView) home.findViewById(R.id.rv_cms_page)).getAdapter().getItemCount() > 0);

        // The request's params carry the pageIdentity taken from the tab arguments.
        assertEquals("artLife", calls("node_cms.getPageDataV2").get(0).params.get("pageIdentity"));
        RecyclerView list = laidOut(home);
        // The banner's header and image, then the four-picture line's two pictures; the unknown
        // block is left out.
        assertEquals(4, list.getAdapter().getItemCount());
        CMSHeaderView header = (CMSHeaderView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("今日推荐", ((TextView) header.getChildAt(0)).getText().toString());
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView instanceof CMSIconView);
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsThePage() {
        // An error answer with code 20001 and a message. The error view shows the message followed
        // by the retry prompt on a new line.
        gateway.answer("node_cms.getPageDataV2", 20001, "页面不存在", "{}");
        HomeActivity home = openPage("gone");
        // The home tabs come after the config answer, so the page is looked up inside the wait.
        Waiting.until(() -> home.findViewById(R.id.ll_cms_loading) != null
                && ((LoadingLayout) home.findViewById(R.id.ll_cms_loading)).isShowingError());
        LoadingLayout loading = home.findViewById(R.id.ll_cms_loading);
        // The error text is read from the loading layout's last child.
        TextView error = (TextView) loading.getChildAt(loading.getChildCount() - 1);
        assertEquals("页面不存在\n点击重试", error.getText().toString());

        // The answer is replaced before the click, so the retry, the second request, receives the
        // full page.
        gateway.answer("node_cms.getPageDataV2", PAGE);
        error.performClick();
        RecyclerView list = home.findViewById(R.id.rv_cms_page);
        Waiting.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, calls("node_cms.getPageDataV2").size());
        assertEquals(4, laidOut(home).getAdapter().getItemCount());
        // Once the retry succeeds, the loading layout no longer shows the error.
        assertEquals(false, loading.isShowingError());
    }

    /** A picked tab shows its indicator under the title. */
    private static boolean marked(View tab) {
        return tab.findViewById(R.id.v_cms_tab_indicator).getVisibility() == View.VISIBLE;
    }

    /**
     * The navigation list is spliced in front of PAGE's own fields by dropping PAGE's opening
     * brace. The first entry has no pageIdentity, and it is the tab marked at start.
     */
    private static final String TABBED = "{\"navigationList\":[{\"title\":\"推荐\"},{\"title\":\"版画\",\"pageIdentity\":\"prints\"},"
            + "{\"title\":\"雕塑\",\"pageIdentity\":\"sculpture\"}]," + PAGE.substring(1);
    /**
     * A header-less banner with one image, which shows as exactly one item.
     */
    private static final String ONE_BANNER = "{\"moduleDataList\":[{\"type\":\"banner\",\"bodyData\":{\"subModuleDataList\":[{\"entityList\":["
            + "{\"entityType\":\"Api_NodeCMS_Article\",\"entity\":{\"imgUrl\":\"https://img.example/p_750x420.jpg\"}}]}]}}]}";

    @Test
    public void pickingATabShowsItsPageAndTheAllTabsPopupPicksToo() {
        gateway.answer("node_cms.getPageDataV2", TABBED);
        HomeActivity home = openPage("artLife");
        Waiting.until(() -> home.findViewById(R.id.rv_cms_page) != null
                && ((RecyclerView) home.findViewById(R.id.rv_cms_page)).getAdapter().getItemCount() > 0);
        android.view.ViewGroup tabs = home.findViewById(R.id.ll_cms_tabs);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_cms_tab_bar).getVisibility());
        assertEquals(3, tabs.getChildCount());
        assertTrue(marked(tabs.getChildAt(0)));
        assertEquals(4, laidOut(home).getAdapter().getItemCount());

        gateway.answer("node_cms.getPageDataV2", ONE_BANNER);
        tabs.getChildAt(1).performClick();
        // Waiting for a count of 1 tells the new page apart from the four-item page shown before.
        Waiting.until(() -> laidOut(home).getAdapter().getItemCount() == 1);
        // The second request uses the picked tab's pageIdentity.
        assertEquals("prints", calls("node_cms.getPageDataV2").get(1).params.get("pageIdentity"));
        assertTrue(marked(tabs.getChildAt(1)));
        assertEquals(false, marked(tabs.getChildAt(0)));
        // the tabs stay those of the page
        assertEquals(3, tabs.getChildCount());

        // The popup is not part of the activity's view tree, so after idling, every window's views
        // are searched for its grid.
        home.findViewById(R.id.v_more_tab_click).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView grid = null;
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.findViewById(R.id.rv_expose_content) != null) {
                grid = window.findViewById(R.id.rv_expose_content);
            }
        }
        assertTrue(grid.isAttachedToWindow());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 800);
        // The grid's selected item matches the current tab, index 1.
        assertTrue(grid.getChildAt(1).isSelected());
        gateway.answer("node_cms.getPageDataV2", PAGE);
        // Picking the third entry dismisses the popup, requests that tab's page, and moves the
        // strip's mark to it.
        grid.getChildAt(2).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(false, grid.isAttachedToWindow());
        Waiting.until(() -> calls("node_cms.getPageDataV2").size() == 3);
        assertEquals("sculpture", calls("node_cms.getPageDataV2").get(2).params.get("pageIdentity"));
        assertTrue(marked(tabs.getChildAt(2)));
    }

    @Test
    public void aPageWithoutNavigationsHasNoTabStrip() {
        gateway.answer("node_cms.getPageDataV2", PAGE);
        HomeActivity home = openPage("artLife");
        Waiting.until(() -> home.findViewById(R.id.rv_cms_page) != null
                && ((RecyclerView) home.findViewById(R.id.rv_cms_page)).getAdapter().getItemCount() > 0);
        // Without a navigation list the tab bar is GONE.
        assertEquals(View.GONE, home.findViewById(R.id.rl_cms_tab_bar).getVisibility());
    }
}
