/*
 * Checks the one-time guide dialog on the search result page that points to the shop tab. The
 * first product result page shows it and a tap closes it, a later page does not show another, and
 * a page opened on the shop tab shows none. open routes a result link and builds the activity from
 * the started intent without keeping a reference to it.
 */
package com.dorsavex.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchShopGuideTest extends FromProgramStart {
    private static final String PRODUCTS = "node_search.clientProductSearchV3";

    private static void open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest(url).navigate(app);
        Robolectric.buildActivity(SearchResultActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void firstResultPageShowsTheShopGuideOnceAndATapClosesIt() {
        gateway.answer(PRODUCTS, "{}");
        open("https://h5app.store.example/r/search/list?q=%E8%8C%B6");
        Dialog guide = ShadowDialog.getLatestDialog();
        assertNotNull(guide);
        assertTrue(guide.isShowing());
        TextView tip = guide.findViewById(R.id.tv_guide_search_shop_tip);
        assertEquals("点「店铺」，可以搜索相关店铺", tip.getText().toString());

        ((android.view.View) tip.getParent().getParent()).performClick();
        // The dismissal is awaited with the clock-driven wait instead of being asserted at once.
        Waiting.untilWithClock(() -> !guide.isShowing());

        // The next result page comes without it.
        open("https://h5app.store.example/r/search/list?q=%E7%93%B7");
        // The latest dialog is still the first guide, so the second page created none.
        assertTrue(ShadowDialog.getLatestDialog() == guide);
        assertFalse(guide.isShowing());
    }

    @Test
    public void resultPageOpenedOnTheShopsShowsNoGuide() {
        open("https://h5app.store.example/r/search/list?q=%E7%93%B7&tabsType=SHOP");
        // No dialog at all was created for a page opened with tabsType SHOP, and no answer was
        // registered for it.
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }
}
