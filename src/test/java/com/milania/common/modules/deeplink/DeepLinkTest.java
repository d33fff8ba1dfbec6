/*
 * Launches DeepLinkActivity with view intents and reads which page it starts next and which
 * attribution values AppSession then holds. screenOf first checks that the package manager routes
 * a link to DeepLinkActivity at all. The idle rule is driven by shifting DateUtil.timeCalibration
 * between recordIdleStartTime and clearParam, and tearDown puts the shift back.
 */
package com.milania.common.modules.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorsavex.modules.search.SearchActivity;
import com.dorsavex.modules.shop.home.ui.ShopHomeActivity;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.base.app.StoreIdStore;
import com.milania.common.utils.ArtUpgradeActivity;
import com.milania.navigator.Navigator;
import com.milania.utils.DateUtil;
import com.milania.utils.MmkvStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link that opens the app sets the attribution parameters, which last until the app has idled
 * in the background for half an hour.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Before
    public void setUp() {
        // Stores the privacy flag as true and registers the navigator before any link is opened.
        MmkvStore.putBoolean("privacy_dialog_v2", true);
        Navigator.register("android_viewmap_5.10.0.json", () -> false);
    }

    @After
    public void tearDown() {
        // timeCalibration is static, so the shift made by the idle test would otherwise carry into
        // later tests.
        DateUtil.timeCalibration = 0;
    }

    /**
     * Returns the class name of the page the link opens.
     */
    private static String screenOf(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Context app = RuntimeEnvironment.getApplication();
        // Fails first if the package manager would not route the link to DeepLinkActivity.
        assertEquals(DeepLinkActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void shopappLinksOpenHomeAFullUrlOrAPathOnTheH5Host() {
        // Marks the app as already running before the links arrive.
        AppSession.getInstance().setAppRunning(true);
        // A bare shopapp host opens home, a full URL after the scheme opens its own page, and a
        // bare path is taken on the H5 host.
        assertEquals(HomeActivity.class.getName(), screenOf("shopapp://home"));
        assertEquals(SearchActivity.class.getName(), screenOf("shopapp://https://h5app.store.example/r/search?keyword=ink"));
        assertEquals(ShopHomeActivity.class.getName(), screenOf("shopapp://r/shop?shopId=3"));
    }

    @Test
    public void linkParametersLastUntilTheAppIdlesHalfAnHour() {
        Context app = RuntimeEnvironment.getApplication();
        AppSession session = AppSession.getInstance();
        session.setAppRunning(true);
        // One link carries every attribution parameter along with store_id.
        Intent intent = new Intent(app, DeepLinkActivity.class).setData(Uri.parse(
                "https://h5app.shop.example/digitArt/upgrade?src=sms&utm_source=spring&utm_medium=text&channel=c7&store_id=9"));

        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();

        assertEquals(ArtUpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("sms", session.getSrc());
        assertEquals("spring", session.getUtmSource());
        assertEquals("text", session.getUtmMedium());
        assertEquals("c7", session.getChannel());
        // The stored store ids form a comma-separated list with the new id first.
        assertEquals("9", StoreIdStore.getStoreId().split(",")[0]);

        // Starts the idle clock; with a 29-minute shift clearParam sees 1,740,000 ms idle, under
        // the half hour, and keeps the values.
        DeepLinkManager.recordIdleStartTime(app);
        DateUtil.timeCalibration = 29 * 60 * 1000;
        DeepLinkManager.clearParam(app);
        assertEquals("spring", session.getUtmSource());

        // Restarts the idle clock at the shifted time, so only the added 1,800,000 ms count; that
        // reaches the half hour and clears the link values.
        DeepLinkManager.recordIdleStartTime(app);
        DateUtil.timeCalibration += 30 * 60 * 1000;
        DeepLinkManager.clearParam(app);
        assertNull(session.getUtmSource());
        assertNull(session.getChannel());
    }
}
