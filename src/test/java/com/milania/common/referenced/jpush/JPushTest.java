/*
 * Tests JPushNotificationActivity as the target of a tapped notification, and JPushManager binding
 * the push registration ID to the saved device through the gateway. open builds the notification
 * activity, requires it to finish at once, and returns the next activity the application started.
 * When an app page already runs, the link's page opens directly. On a cold start the link is
 * parked in DeepLinkManager.launchWebAction until the welcome page and then home carry it out. The
 * bind tests set the gateway's answer to notification.jiguangDeviceBinding, advance the looper
 * five seconds per attempt, and count JPushManager's results in the yt_jpush log.
 */
package com.milania.common.referenced.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.modules.deeplink.DeepLinkManager;
import com.milania.common.utils.ArtUpgradeActivity;
import com.milania.common.utils.GuideUtil;
import com.milania.module.shell.welcome.WelcomeActivity;
import com.milania.utils.app.DeviceIdentity;

import cn.jpush.android.api.JPushInterface;
import gateway.GatewayStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Opening a push notification, and binding the push registration to the device through the
 * gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushTest extends FromProgramStart {
    private static final String LINK = "https://h5app.shop.example/digitArt/upgrade?utm_source=push";
    private static final String BIND = "notification.jiguangDeviceBinding";

    /** A debug build binds only on a test environment, as the debug screen selects. */
    @Before
    public void setUp() {
        EnvConfig.setEnvIndex(1);
    }

    private Intent open(Intent intent) {
        ActivityController<JPushNotificationActivity> controller =
                Robolectric.buildActivity(JPushNotificationActivity.class, intent).setup();
        // The notification activity only forwards: it must already be finishing when setup
        // returns, whichever path it takes.
        assertTrue(controller.get().isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void notificationLinkOpensItsPageWhileTheAppRuns() {
        // A page of the app has started, so the app runs; no link waits from an earlier test.
        Robolectric.buildActivity(Activity.class).setup();
        // Clears any link parked by an earlier test, so the final check that it is still empty
        // shows this open did not park the link.
        DeepLinkManager.setLaunchWebAction("");
        // This payload uses the flat form: rom_type as its own extra and the url inside the
        // cn.jpush.android.EXTRA JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JPushNotificationActivity.class)
                .putExtra("rom_type", "jpush")
                .putExtra("cn.jpush.android.EXTRA", "{\"url\": \"" + LINK + "\"}");

        Intent started = open(intent);

        assertEquals(ArtUpgradeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LINK, started.getStringExtra("navigatorPath"));
        // The utm_source value in the link's query, push, is recorded in AppSession when the link
        // opens.
        assertEquals("push", AppSession.getInstance().getUtmSource());
        assertEquals("", DeepLinkManager.launchWebAction);
    }

    @Test
    public void coldStartKeepsTheLinkAndOpensItOnceTheWelcomePageHasGoneHome() {
        // No page of the app has started in this process yet; the guide was seen in an earlier run.
        AppSession.getInstance().setAppRunning(false);
        GuideUtil.getGuideStatus();
        // This payload uses the JMessageExtra form, where the url sits nested under n_extras
        // instead of at the top level.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JPushNotificationActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\": \"58\", \"rom_type\": 2, \"n_title\": \"Auction\","
                        + " \"n_content\": \"Starts now\", \"n_extras\": {\"url\": \"" + LINK + "\"}}");

        Intent started = open(intent);

        // With the app not running, the tap starts the welcome page and parks the link instead of
        // opening it.
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LINK, DeepLinkManager.launchWebAction);

        // The welcome page routes home 1.5 s after its privacy check (at 500 ms); home opens the link.
        Robolectric.buildActivity(WelcomeActivity.class, started).setup();
        // Two seconds of looper time reach exactly 500 ms plus 1.5 s, the moment the welcome page
        // routes home; a shorter idle would leave home unstarted and home null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Setting up home consumes the parked link: it starts the link's page with the link as
        // navigatorPath and clears launchWebAction.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArtUpgradeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(LINK, page.getStringExtra("navigatorPath"));
        assertEquals("", DeepLinkManager.launchWebAction);
    }

    /** Bind results that JPushManager has logged whose text holds result. */
    private static long logged(String result) {
        // Counts every matching line logged so far, so the count grows by one per handled attempt
        // and nextBind can compare it with the attempt number.
        return ShadowLog.getLogsForTag("yt_jpush").stream().filter(l -> l.msg.contains(result)).count();
    }

    /**
     * Runs the main looper's clock on to the next bind (each waits five seconds), then waits until
     * its answer has been handled: the attempt-th result that holds result.
     */
    private static void nextBind(int attempt, String result) throws InterruptedException {
        // The clock advance fires the delayed bind. The polling after it lets the gateway answer
        // on its own thread and lets the result posted back to the main looper run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Up to 3000 rounds of 10 ms, about 30 s real, before the assertions judge the count.
        for (int i = 0; i < 3000 && logged(result) < attempt; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(attempt, logged(result));
        // Exactly attempt requests must have reached the gateway, so no attempt ran early and none
        // was skipped.
        assertEquals(attempt, calls(BIND).size());
    }

    @Test
    public void registrationIdIsBoundToTheDevice() throws Exception {
        gateway.answer(BIND, "{\"value\": 1}");
        // The saved device ID, 90061, is what the bind sends as deviceId.
        DeviceIdentity.saveDevice("90061", "device-token", "device-secret");
        JPushManager.initPush(RuntimeEnvironment.getApplication());
        String registrationId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        // Initialising push must already yield a registration ID, since the bind sends it as
        // registrationId.
        assertFalse(registrationId.isEmpty());

        JPushManager.startBind();
        // With the gateway answering value 1, the first attempt logs the accepted result.
        nextBind(1, "绑定成功");

        GatewayStandIn.Call call = calls(BIND).get(0);
        assertEquals("90061", call.params.get("deviceId"));
        assertEquals(registrationId, call.params.get("registrationId"));
    }

    @Test
    public void theStartRegistersForPushAndBindsTheIdToTheDevice() throws Exception {
        gateway.answer(BIND, "{\"value\": 1}");
        DeviceIdentity.saveDevice("90061", "device-token", "device-secret");
        Application app = RuntimeEnvironment.getApplication();
        // The launcher page; the privacy answer was given in an earlier run, so it sets up its services at once.
        Robolectric.buildActivity(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // 500 ms of looper time covers the privacy check, and nextBind then adds the five seconds
        // before the first bind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        nextBind(1, "绑定成功");
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertEquals(JPushInterface.getRegistrationID(app), calls(BIND).get(0).params.get("registrationId"));
    }

    @Test
    public void refusedBindingIsTriedFiveTimesInAll() throws Exception {
        // Value 0 is a refusal. Each refusal before the fifth schedules another attempt five
        // seconds later.
        gateway.answer(BIND, "{\"value\": 0}");
        DeviceIdentity.saveDevice("90061", "device-token", "device-secret");
        JPushManager.initPush(RuntimeEnvironment.getApplication());

        JPushManager.startBind();
        // Attempt n advances the clock five seconds and expects n refusal lines and n gateway
        // calls; for example, after the third round there are 3 of each.
        for (int attempt = 1; attempt <= 5; attempt++) {
            nextBind(attempt, "绑定失败");
        }

        // The fifth refusal schedules no further bind: none reaches the gateway however long the
        // clock runs on (a sixth would arrive within milliseconds of its turn).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Polls for up to about one second real while the count stays at 5. A sixth call would end
        // the loop early and fail the assertion after it.
        for (int i = 0; i < 100 && calls(BIND).size() == 5; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, calls(BIND).size());
    }
}
