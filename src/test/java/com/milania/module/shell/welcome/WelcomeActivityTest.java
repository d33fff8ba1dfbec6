/*
 * Drives the launcher screen through two launches against one gateway started for the whole class.
 * The first launch refuses the privacy dialog, which logs the user out, records an N answer and
 * routes to the guide as a new user. The second launch agrees, which records Y, sends encrypted
 * device info and push settings, and routes to home. The helpers launch the screen, poll the
 * gateway's recorded calls and run the routing delay. All of them advance the main looper by hand,
 * so the order of launches, clicks and waits matters.
 */
package com.milania.module.shell.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dorsavex.m.app.client.api.resp.Api_USER_LoginInfoResp;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.milania.common.base.app.AppSession;
import com.milania.utils.R;
import com.milania.utils.app.DeviceIdentity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import gateway.GatewayStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Shared by every test in the class; the gateway.url system property carries its address to
     * the program.
     */
    private static GatewayStandIn gateway;

    /**
     * As in FromProgramStart, the stand-in serves the program from its start; unlike there, nobody
     * has agreed to the privacy policy yet.
     */
    @BeforeClass
    public static void startGateway() throws IOException {
        gateway = new GatewayStandIn().start();
        // Set before any test runs and cleared in stopGateway, so later test classes do not see
        // this address.
        System.setProperty("gateway.url", gateway.url());
    }

    @AfterClass
    public static void stopGateway() {
        gateway.close();
        System.clearProperty("gateway.url");
    }

    @Before
    public void registeredDevice() {
        // A device the gateway registered in an earlier run, so its info can be sent encrypted.
        DeviceIdentity.saveDevice("123456789012345", "device-token", "device-secret");
    }

    /** Starts the launcher activity and runs it until its privacy dialog is up (500 ms). */
    private WelcomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent rather than a plain one, like a tap on the app icon.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        // Moves the main looper's clock on 500 ms, so anything posted with a delay up to then
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return welcome;
    }

    /** Waits until the stand-in has received the method, and returns its last such call. */
    private GatewayStandIn.Call received(String method, int count) throws InterruptedException {
        // Checks up to 750 times, 20 ms apart, about 15 seconds. Each round recounts every
        // recorded call, so count is a running total across both launches: a count of 2 waits for
        // the second call of that method.
        for (int i = 0; i < 750; i++) {
            GatewayStandIn.Call last = null;
            int seen = 0;
            for (GatewayStandIn.Call call : gateway.calls()) {
                if (call.method.equals(method)) {
                    last = call;
                    seen++;
                }
            }
            if (seen >= count) {
                return last;
            }
            Thread.sleep(20);
            // Draining the main looper lets callbacks from network work run before the next look.
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no " + method);
    }

    /** Runs the routing delay and returns the screen the welcome page went on to. */
    private static Intent routed(WelcomeActivity welcome) {
        // 1500 ms of looper time covers the welcome page's routing delay. The page must be
        // finishing before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(welcome.isFinishing());
        // Takes the next started intent of this activity that has not been read yet, or null if
        // none.
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void refusalClearsTheSessionAndGoesOnThenConsentStartsServicesAndGoesHome() throws Exception {
        Api_USER_LoginInfoResp login = new Api_USER_LoginInfoResp();
        login.utk = "user-token";
        login.userId = 8;
        // A logged-in session exists beforehand, so the refusal has a session to clear.
        AppSession.getInstance().saveLoginInfo(login, "{}");

        // First launch of a new install: the user refuses (two presses).
        WelcomeActivity welcome = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first press on cancel keeps the dialog up; only the second press refuses.
        dialog.findViewById(R.id.tv_dialog_privacy_cancel).performClick();
        dialog.findViewById(R.id.tv_dialog_privacy_cancel).performClick();

        assertFalse(AppSession.getInstance().isLoggedIn());
        // A count of 1 works because the refusal is the first privacy record this class's gateway
        // has seen.
        assertEquals("N", received("user.submitUserPrivacyProtectRecord", 1).params.get("agree"));
        Intent guide = routed(welcome);
        assertEquals("com.milania.module.shell.guide.GuideActivity", guide.getComponent().getClassName());
        assertEquals("true", guide.getStringExtra("isNewUser"));

        // Next launch asks again; the user agrees, and has seen the guide.
        welcome = launch();
        // The second launch shows the dialog again, because a refusal does not count as consent.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_privacy_ok).performClick();

        // A count of 2 skips the earlier N record and reads the new one.
        assertEquals("Y", received("user.submitUserPrivacyProtectRecord", 2).params.get("agree"));
        // A count of 2 needs a second call of each method, counting any call the first launch
        // already made.
        assertFalse(received("user.updateDeviceInfo", 2).params.get("encryptDeviceInfo").isEmpty());
        received("messagetemplate.updateAppPushSettings", 2);
        Intent home = routed(welcome);
        assertEquals("com.dorsavex.v1.home.activity.HomeActivity", home.getComponent().getClassName());
        // navigatorPath carries the link that home is asked to open.
        assertTrue(home.getStringExtra("navigatorPath").startsWith("https://h5app.mall.example/"));
        // With no link kept from a tap, home opens nothing on top of itself.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // The application's shadow has no started intent, so setting up home started nothing
        // further.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Analytics start once an answer is given, under the device's id.
        assertEquals(DeviceIdentity.getDeviceId(), SensorsDataAPI.sharedInstance().getSuperProperties().optString("yit_device_id"));
    }
}
