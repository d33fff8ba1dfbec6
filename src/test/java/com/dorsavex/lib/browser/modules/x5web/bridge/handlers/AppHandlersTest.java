/*
 * Each test opens one page through WebPageTest, sends a bridge call by handler name with a JSON
 * argument, then reads the handler's reply with answer() or checks what it started, showed or
 * posted. The test object registers itself on the default EventBus before every test and leaves it
 * afterwards. Its two subscribers record posted tab indices and any posted Api_BoolResp.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.provider.Settings;

import com.dorsavex.lib.browser.modules.x5web.WebPageTest;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.milania.common.event.TabSwitchEvent;
import com.milania.utils.MmkvStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * App settings, local data and storage, the notice black list, the notification guide, app
 * update, the VIP purchase callback, the event bus and tab switch, asked for by a page; the apps
 * whose presence the page's app info, pay and share check.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHandlersTest extends WebPageTest {
    /**
     * Indices of the tab switch events, in the order they were posted.
     */
    private final List<Integer> tabs = new ArrayList<>();
    /**
     * Every Api_BoolResp posted on the bus. The last test expects this list to stay empty.
     */
    private final List<Api_BoolResp> answers = new ArrayList<>();

    @Subscribe
    public void onTabSwitch(TabSwitchEvent event) {
        tabs.add(event.index);
    }

    @Subscribe
    public void onAnswer(Api_BoolResp answer) {
        answers.add(answer);
    }

    /**
     * The default bus outlives each test instance, which is why unregister runs after every test.
     */
    @Before
    public void openPage() {
        EventBus.getDefault().register(this);
        open("https://h5app.shop.example/activity/5.html");
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void appSettingsOpensTheSystemPageAndAnswersTheNotificationStateOnReturn() throws Exception {
        // Notifications are turned off, so the reply on return is "0".
        shadowOf((NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        call("yit_set_notification", "{}");
        // The settings page is opened for a result. Even a cancelled return makes the handler
        // reply with the notification state.
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("0", answer());
    }

    @Test
    public void localDataStoresAndAnswersAValueAndReadsAuctionResultsUnderTheirStatusKey() throws Exception {
        // A call carrying a value stores it and answers with that value.
        call("yit_localdata", "{\"key\":\"draft\",\"value\":\"hello\"}");
        assertEquals("hello", answer());
        // The status is stored under "auction_status_LOT9,77" and read through the key
        // "auction_lot_result_LOT9_1_77". LOT9 and 77 are joined by a comma, and the 1 between
        // them plays no part in the lookup.
        MmkvStore.putBoolean("auction_status_LOT9,77", true);
        call("yit_localdata", "{\"key\":\"auction_lot_result_LOT9_1_77\"}");
        assertEquals("true", answer());
    }

    @Test
    public void storageKeepsTypedValues() throws Exception {
        // A put answers null. A get answers a JSON object whose value has the stored type: the int
        // 5 rather than the string "5", and later the float -1.5.
        call("yit_mmkv", "{\"key\":\"count\",\"type\":\"int\",\"option\":\"put\",\"value\":\"5\"}");
        assertNull(answer());
        call("yit_mmkv", "{\"key\":\"count\",\"type\":\"int\",\"option\":\"get\",\"default\":\"0\"}");
        assertEquals("{\"value\":5}", answer());
        call("yit_mmkv", "{\"key\":\"offset\",\"type\":\"float\",\"option\":\"put\",\"value\":\"-1.5\"}");
        call("yit_mmkv", "{\"key\":\"offset\",\"type\":\"float\",\"option\":\"get\",\"default\":\"0\"}");
        assertEquals("{\"value\":-1.5}", answer());
    }

    @Test
    public void noticeBlackListAddsReadNoticesAndAnswersThem() throws Exception {
        // The list starts empty. Each post puts its ids in front, so 3 then 8 read back as [8, 3].
        call("yit_notice_info", "{\"method\":\"get\"}");
        assertEquals("[]", answer());
        call("yit_notice_info", "{\"method\":\"post\",\"announcementId\":[3]}");
        call("yit_notice_info", "{\"method\":\"post\",\"announcementId\":[8]}");
        call("yit_notice_info", "{\"method\":\"get\"}");
        assertEquals("[8, 3]", answer());
    }

    @Test
    public void notificationGuideShowsOncePerVersionWhileNotificationsAreOff() {
        shadowOf((NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        call("yit_show_apnsnotification_callback", "{}");
        // Once the guide has been dismissed, a second call shows no new dialog, so the latest
        // dialog is still the first guide.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(shows(guide.getWindow().getDecorView(), "立即开启"));
        guide.dismiss();
        call("yit_show_apnsnotification_callback", "{}");
        assertEquals(guide, ShadowDialog.getLatestDialog());
    }

    @Test
    public void appUpdateOpensTheUpdatePage() {
        // The update page is opened by its navigatorPath. The version and the force flag are
        // passed on as the newVersion and force_update extras.
        call("yit_versionupdate_callback", "{\"version_name\":\"9.0\",\"content\":\"New\",\"link\":\"https://dl.example/a.apk\",\"is_force_update\":\"1\"}");
        Intent update = shadowOf(page).getNextStartedActivity();
        assertTrue(update.getStringExtra("navigatorPath").startsWith("https://h5app.shop.example/apponly_updateapp.html"));
        assertEquals("9.0", update.getStringExtra("newVersion"));
        assertEquals("1", update.getStringExtra("force_update"));
    }

    @Test
    public void vipPurchaseCallbackEchoesThePurchase() throws Exception {
        // The purchase argument comes back as the reply, unchanged.
        call("yit_vip_buy_callback", "{\"success\":1}");
        assertEquals("{\"success\":1}", answer());
    }

    @Test
    public void theAppsWhosePresenceTheCodeChecksAreVisibleToTheApp() throws Exception {
        // From Android 11 an app sees only the packages its manifest queries (Robolectric's package
        // manager hides none): without them isinstalled_wx, pay and share would say "not installed".
        List<String> queried = new ArrayList<>();
        // Reads the app's manifest. Depth 3 picks the package tags under queries, whose names are
        // read in the android namespace.
        XmlResourceParser manifest = page.getAssets().openXmlResourceParser("AndroidManifest.xml");
        for (int event; (event = manifest.next()) != XmlResourceParser.END_DOCUMENT; ) {
            if (event == XmlResourceParser.START_TAG && manifest.getDepth() == 3 && manifest.getName().equals("package")) {
                queried.add(manifest.getAttributeValue("http://schemas.android.com/apk/res/android", "name"));
            }
        }
        // All four package names checked elsewhere must be among the queried ones.
        assertTrue(queried.containsAll(List.of("com.tencent.mm", "com.tencent.mobileqq", "com.eg.android.AlipayGphone", "com.sina.weibo")));
    }

    @Test
    public void eventBusPostsThePagesEventAndTabSwitchGoesHome() {
        // Pages send nested JSON URL-encoded: the bridge drops every backslash of the queue.
        call("yit_event_bus", "\"" + URLEncoder.encode("{\"classPath\":\"com.milania.common.event.TabSwitchEvent\",\"data\":\"{\\\"index\\\":2}\"}", StandardCharsets.UTF_8) + "\"");
        // The bus event posted index 2 and this call index 1, so tabs reads [2, 1]. The call also
        // opens the home page and closes the web page.
        call("yit_switchtabbar_callback", "{\"tabbarIndex\":1}");
        assertEquals(List.of(2, 1), tabs);
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("navigatorPath").startsWith("https://h5app.store.example/index.html"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void eventBusPostsOnlyTheAppsEvents() {
        // A valid Api_BoolResp payload is sent, yet nothing reaches the answers subscriber, so the
        // handler posts nothing for this class path.
        call("yit_event_bus", "\"" + URLEncoder.encode("{\"classPath\":\"com.dorsavex.m.app.client.api.resp.Api_BoolResp\",\"data\":\"{\\\"value\\\":true}\"}", StandardCharsets.UTF_8) + "\"");
        assertEquals(List.of(), answers);
    }
}
