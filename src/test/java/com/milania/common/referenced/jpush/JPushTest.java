package com.milania.common.referenced.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorsavex.m.app.client.ApiClient;
import com.dorsavex.m.app.client.facade.bridge.RequestFacade;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.app.AppSession;
import com.milania.common.modules.deeplink.DeepLinkManager;
import com.milania.common.utils.ArtUpgradeActivity;
import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;
import com.milania.navigator.Navigator;
import com.milania.navigator.NavigatorImpl;
import com.milania.utils.MmkvStore;
import com.milania.utils.app.DeviceIdentity;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.BridgeInterceptor;

import cn.jpush.android.api.JPushInterface;
import gateway.GatewayStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * Opening a push notification, and binding the push registration to the device through the
 * gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushTest {
    public static class WelcomeActivity extends Activity {
    }

    private static final String LINK = "https://h5app.shop.example/digitArt/upgrade?utm_source=push";
    private static final String WELCOME = "https://h5app.store.example/apponly_welcome.html";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static GatewayStandIn gateway;
    /** Calls the gateway had received before this test. */
    private int earlierCalls;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = new GatewayStandIn().start();
        System.setProperty("gateway.url", gateway.url());
    }

    @AfterClass
    public static void stopGateway() {
        gateway.close();
        System.clearProperty("gateway.url");
    }

    @Before
    public void setUp() throws Exception {
        earlierCalls = gateway.calls().size();
        MmkvStore.putBoolean2("privacy_dialog_v2", true);
        EnvConfig.setEnvIndex(1);
        ApiClient client = new ApiClient();
        BridgeHelper.getInstance().addInterceptor(new BridgeInterceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T interception(Class<T> cls, Object... args) {
                return cls == RequestFacade.class ? (T) client : null;
            }
        });

        // The shipped route table, with the welcome page that the shell brings.
        Navigator.register("android_viewmap_5.10.0.json", () -> false);
        File table = folder.newFile("viewmap.json");
        Files.write(table.toPath(), ("[{\"paths\": [\"https://h5app\\\\.shop\\\\.example/digitArt/upgrade\"], \"target_class_name\": \""
                + ArtUpgradeActivity.class.getName() + "\"}, {\"paths\": [\"" + WELCOME + "\"], \"target_class_name\": \""
                + WelcomeActivity.class.getName() + "\"}]").getBytes(StandardCharsets.UTF_8));
        ConfigEntry entry = new ConfigEntry(table);
        entry.initLocal(YitConfig.Type.TEXT);
        NavigatorImpl.loadViewMappings(entry);
    }

    private Intent open(Intent intent) {
        ActivityController<JPushNotificationActivity> controller =
                Robolectric.buildActivity(JPushNotificationActivity.class, intent).setup();
        assertTrue(controller.get().isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void notificationLinkOpensItsPageWhileTheAppRuns() {
        AppSession.getInstance().setAppRunning(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JPushNotificationActivity.class)
                .putExtra("rom_type", "jpush")
                .putExtra("cn.jpush.android.EXTRA", "{\"url\": \"" + LINK + "\"}");

        Intent started = open(intent);

        assertEquals(ArtUpgradeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LINK, started.getStringExtra("navigatorPath"));
        assertEquals("push", AppSession.getInstance().getUtmSource());
        assertEquals("", DeepLinkManager.launchWebAction);
    }

    @Test
    public void coldStartKeepsTheLinkAndOpensTheWelcomePage() {
        AppSession.getInstance().setAppRunning(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JPushNotificationActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\": \"58\", \"rom_type\": 2, \"n_title\": \"Auction\","
                        + " \"n_content\": \"Starts now\", \"n_extras\": {\"url\": \"" + LINK + "\"}}");

        Intent started = open(intent);

        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LINK, DeepLinkManager.launchWebAction);
    }

    private List<GatewayStandIn.Call> bindCalls() {
        List<GatewayStandIn.Call> calls = gateway.calls();
        return calls.subList(earlierCalls, calls.size()).stream()
                .filter(c -> c.method.equals("notification.jiguangDeviceBinding")).toList();
    }

    /** Runs the main looper through the bind delay until the gateway has seen count bind calls. */
    private void awaitBindCalls(int count) throws InterruptedException {
        for (int i = 0; i < 500 && bindCalls().size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(10);
        }
        assertEquals(count, bindCalls().size());
    }

    /** Waits until JPushManager has logged count bind results whose text holds result. */
    private static void awaitLogs(String result, int count) throws InterruptedException {
        for (int i = 0; i < 500
                && ShadowLog.getLogsForTag("yt_jpush").stream().filter(l -> l.msg.contains(result)).count() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void registrationIdIsBoundToTheDevice() throws Exception {
        gateway.answer("notification.jiguangDeviceBinding", "{\"value\": 1}");
        DeviceIdentity.saveDevice("90061", "device-token", "device-secret");
        JPushManager.initPush(RuntimeEnvironment.getApplication());
        String registrationId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(registrationId.isEmpty());

        JPushManager.startBind();
        awaitBindCalls(1);

        // The accepted answer reaches JPushManager before the next test starts binding.
        awaitLogs("绑定成功", 1);
        GatewayStandIn.Call call = bindCalls().get(0);
        assertEquals("90061", call.params.get("deviceId"));
        assertEquals(registrationId, call.params.get("registrationId"));
    }

    @Test
    public void refusedBindingIsTriedFiveTimesInAll() throws Exception {
        gateway.answer("notification.jiguangDeviceBinding", "{\"value\": 0}");
        DeviceIdentity.saveDevice("90061", "device-token", "device-secret");
        JPushManager.initPush(RuntimeEnvironment.getApplication());

        JPushManager.startBind();
        awaitBindCalls(5);
        awaitLogs("绑定失败", 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertEquals(5, bindCalls().size());
    }
}
