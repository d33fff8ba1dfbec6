/*
 * Checks the session layer across signing in, restoring, requesting and signing out: tokens on
 * gateway calls, login navigation and its half-second repeat guard, a stored session read racing a
 * sign-in, the sign-out event, and VIP info. setUp writes a one-entry view map to a temporary file
 * so the login route resolves to the nested LoginActivity, and builds a plain Activity to navigate
 * from. Tests use the inherited signIn, gateway and calls. The two VIP tests share loadVipInfo,
 * which blocks until the callback's onFinish.
 */
package com.milania.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.m.app.client.api.request.Cart_GetCartTotalQty;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserInfo;
import com.dorsavex.m.app.client.api.resp.Api_VIP_VipInfoV2;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.bridge.RequestFacade;
import com.milania.common.base.app.AppSession;
import com.milania.common.event.MapEvent;
import com.milania.common.utils.LoginNavigator;
import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;
import com.milania.navigator.Navigator;
import com.milania.navigator.NavigatorImpl;
import com.milania.utils.MmkvStore;
import com.milania.utils.app.DeviceIdentity;
import com.milania.yitbridge.BridgeHelper;

import gateway.GatewayStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SessionTest extends FromProgramStart {
    /**
     * Empty target that the login route is mapped to in setUp.
     */
    public static class LoginActivity extends Activity {
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    /**
     * Written by onVipInfoChanged when the event arrives, so it records what the session held at
     * that moment.
     */
    private String vipTypeOnChange;

    @Subscribe
    public void onVipInfoChanged(VipInfoChangedEvent event) {
        // Reads the session at delivery time, showing whether the new VIP info was stored before
        // the event was posted.
        vipTypeOnChange = AppSession.getInstance().getUserVipInfo().vipType;
    }

    @Before
    public void setUp() throws Exception {
        // The login page, added to the table that the start loads.
        File table = folder.newFile("viewmap.json");
        Files.write(table.toPath(), ("[{\"paths\": [\"https://h5app.shop.example/r/login\"], \"target_class_name\": \""
                + LoginActivity.class.getName() + "\"}]").getBytes(StandardCharsets.UTF_8));
        ConfigEntry entry = new ConfigEntry(table);
        entry.initLocal(YitConfig.Type.TEXT);
        // Runs after initLocal has read the temporary file, so the login route is known before any
        // test navigates.
        NavigatorImpl.loadViewMappings(entry);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void userInfoGoesOutWithTheSessionTokenAndFillsTheSession() throws Exception {
        // A device registered in an earlier run; without its secret the client sends no token.
        DeviceIdentity.saveDevice("dev-1", "device-tk", "device-secret");
        signIn(42, "tk-7");
        gateway.answer("user.getUserInfo", "{\"id\":42,\"account\":\"ann\",\"mobile\":\"13800000000\"}");
        // Single-element arrays let the anonymous callback hand back results, since captured
        // locals must be effectively final.
        Api_USER_UserInfo[] received = new Api_USER_UserInfo[1];
        boolean[] finished = new boolean[1];

        UserApi.loadUserInfo(new EmptyCallback<Api_USER_UserInfo>() {
            @Override
            public void onSuccess(Api_USER_UserInfo info) {
                received[0] = info;
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        // Waits on onFinish rather than onSuccess so a failed call still ends the wait.
        Waiting.until(() -> finished[0]);

        GatewayStandIn.Call call = calls("user.getUserInfo").get(0);
        assertEquals("tk-7", call.system.get("_tk"));
        assertEquals("42", call.system.get("_uid"));
        assertEquals("ann", received[0].account);
        assertEquals("13800000000", AppSession.getInstance().getUserInfo().mobile);
    }

    @Test
    public void loginOpensTheLoginPageWithTheOriginalAndHoldsTheListener() throws InterruptedException {
        LoginCallbackHolder.LoginListener listener = success -> {
        };
        // The half-second rule runs on the real clock: a first login loads the route's classes,
        // so that the two timed below are not slowed by it.
        LoginNavigator.login(activity);
        // Drains the intents started by the warm-up login; the loop body is empty on purpose.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        // 600 ms is past the half-second window, so the warm-up login does not block the next one.
        Thread.sleep(600);

        LoginNavigator.login(activity, Navigator.newRequest("https://h5app.shop.example/r/order?orderId=9"), "请先登录", listener);
        // Comes immediately after the first call, inside the half-second window.
        LoginNavigator.login(activity);

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("请先登录", login.getStringExtra("toastMsg"));
        String original = login.getStringExtra("navigatorPostcard");
        // The original request is carried as JSON in navigatorPostcard, with orderId as the string
        // "9".
        assertTrue(original, original.contains("\"orderId\":\"9\""));
        assertSame(listener, LoginCallbackHolder.getCallback());
        // A second tap within half a second opens nothing more.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSignInWhileARequestReadsTheStoredSessionIsWhatTheNextRequestSends() throws Exception {
        // An earlier run's session, long enough that a request is still reading it back when the
        // user signs in.
        String stored = "{\"userId\":41,\"utk\":\"tk-41\",\"redirectUrl\":\"" + "x".repeat(1 << 22) + "\"}";
        AppSession.getInstance().clearSession();
        MmkvStore.putString("V1_LOGIN_INFO", stored);
        Thread request = new Thread(() -> BridgeHelper.getService(RequestFacade.class));
        request.start();
        // Spins until the request thread is inside a parse method of a class ending in
        // .UserSession, or has finished.
        while (request.isAlive() && Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(f -> f.getClassName().endsWith(".UserSession") && f.getMethodName().contains("parse"))) {
            Thread.yield();
        }

        // Signs in while the stored user 41 is still being parsed; the next request must carry 42,
        // not 41.
        signIn(42, "tk-7");
        request.join();
        BridgeHelper.getService(RequestFacade.class).executeAsync(new Cart_GetCartTotalQty());

        assertEquals("42", calls("cart.getCartTotalQty").get(0).system.get("_uid"));
    }

    @Test
    public void clearingTheSessionSignsOutAndAnnouncesIt() {
        signIn(42, "tk-7");
        assertTrue(AppSession.getInstance().isLoggedIn());

        AppSession.getInstance().clearSession();

        assertFalse(AppSession.getInstance().isLoggedIn());
        // Sign-out stores an empty string rather than removing the key, so the null default is not
        // returned.
        assertEquals("", MmkvStore.getString("V1_LOGIN_INFO", null));
        // The logout announcement is a sticky MapEvent, so it can be read after the fact.
        MapEvent event = EventBus.getDefault().getStickyEvent(MapEvent.class);
        assertEquals("logout", event.getMapArgs().get("status"));
    }

    @Test
    public void aVipAnswerWithoutVipInfoReadsAsNotVip() throws Exception {
        signIn(42, "tk-7");
        // The reply has vipType NONE and no vipInfo object.
        gateway.answer("vip.getVipInfoV2", "{\"discount\":100,\"vipType\":\"NONE\"}");

        loadVipInfo();

        assertFalse(AppSession.getInstance().isVip());
    }

    @Test
    public void theVipChangeEventFindsTheNewVipInfoInTheSession() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("vip.getVipInfoV2", "{\"vipType\":\"SVIP\",\"vipInfo\":{\"isSVip\":true}}");
        EventBus.getDefault().register(this);
        try {
            loadVipInfo();
        } finally {
            // Unregistered in finally so this test instance does not stay subscribed to the
            // default bus for later tests.
            EventBus.getDefault().unregister(this);
        }

        assertEquals("SVIP", vipTypeOnChange);
        assertTrue(AppSession.getInstance().isVip());
    }

    private static void loadVipInfo() {
        // Blocks until onFinish, so the session is read only after the call ends, whether it
        // succeeded or not.
        boolean[] finished = new boolean[1];
        UserApi.loadUserVipInfo(new EmptyCallback<Api_VIP_VipInfoV2>() {
            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        Waiting.until(() -> finished[0]);
    }
}
