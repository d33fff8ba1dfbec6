/*
 * Makes a cart quantity call fail with chosen gateway codes and checks what the shell's client
 * callback does for each. The request runs off the main thread and its failure is reported through
 * the main looper, so the helper polls and idles until it arrives. Code -300 ends the session and
 * opens the login page over home, and code -361 ends the session and clears the device credentials
 * kept in the key-value store.
 */
package com.milania.module.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.request.Cart_GetCartTotalQty;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.app.AppSession;
import com.milania.utils.MmkvStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Error codes of a gateway call, as the shell's client callback maps them. */
@RunWith(RobolectricTestRunner.class)
public class ShellCallbacksTest extends FromProgramStart {

    @Before
    public void signedIn() {
        // Every test starts signed in, so clearing the session can be seen.
        signIn(8, "user-token");
    }

    /** Sends a call that the stand-in answers with code, and returns the failure it reports. */
    private SimpleMsg failWith(int code) throws InterruptedException {
        // The gateway answers the next cart.getCartTotalQty call with this code and message.
        gateway.answer("cart.getCartTotalQty", code, "error " + code, null);
        // A one-element array lets the anonymous callback store its result, since it may only
        // capture effectively final locals.
        SimpleMsg[] failed = new SimpleMsg[1];
        BaseFacade.requestAsync(new Cart_GetCartTotalQty(), new FacadeCallback<Object>() {
            @Override
            public void onFailed(SimpleMsg msg) {
                failed[0] = msg;
            }
        });
        // Polls for up to 1500 × 10 ms = 15 s, idling the main looper each round so that a failure
        // posted there is delivered.
        for (int i = 0; i < 1500 && failed[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null if no failure arrived in time, and the caller's getCode then throws.
        return failed[0];
    }

    @Test
    public void expiredLoginClearsTheSessionAndOpensHomeAndLogin() throws Exception {
        // The reported code is the one that the gateway answered.
        assertEquals(-300, failWith(-300).getCode());

        assertFalse(AppSession.getInstance().isLoggedIn());
        Application app = RuntimeEnvironment.getApplication();
        // The login page opens over home.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertTrue(login.getStringExtra("navigatorPath").startsWith("https://h5app.shop.example/r/login"));
        // Home is read after login because started intents are removed in the order they were
        // started.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dorsavex.v1.home.activity.HomeActivity", home.getComponent().getClassName());
        assertTrue(home.getStringExtra("navigatorPath").startsWith("https://h5app.store.example/index.html"));
    }

    @Test
    public void failedDeviceRegistrationClearsDeviceCredentials() throws Exception {
        // A device the gateway registered in an earlier run.
        MmkvStore.putString("yit_deviceToken", "device-token");
        MmkvStore.putString("yit_deviceSecret", "device-secret");

        assertEquals(-361, failWith(-361).getCode());

        assertFalse(AppSession.getInstance().isLoggedIn());
        // The credentials are written on a worker thread, the token before the secret.
        for (int i = 0; i < 1500 && !(MmkvStore.getString("yit_deviceToken", "")
                + MmkvStore.getString("yit_deviceSecret", "")).isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals("", MmkvStore.getString("yit_deviceToken", ""));
        assertEquals("", MmkvStore.getString("yit_deviceSecret", ""));
    }
}
