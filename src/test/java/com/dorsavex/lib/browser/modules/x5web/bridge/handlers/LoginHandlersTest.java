/*
 * Exercises the login-related bridge handlers on a VIP page opened before each test, using the
 * inherited signIn helper wherever a session must exist. Handlers that open another screen are
 * finished by driving that screen's outcome. That is done either through the callback held by
 * LoginCallbackHolder or through a result delivered to the page's shadow activity.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorsavex.lib.browser.modules.x5web.WebPageTest;
import com.milania.common.base.app.AppSession;
import com.milania.common.login.LoginCallbackHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Login info, login expired, logout and third-party sign-in, asked for by a page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginHandlersTest extends WebPageTest {

    @Before
    public void openPage() {
        open("https://h5app.shop.example/vip/index.html");
    }

    @Test
    public void loginInfoAnswersTheStoredLoginOrNullWhenSignedOut() throws Exception {
        call("yit_logininfo_callback", "{}");
        // When signed out, the reply is the JSON literal null, not an empty string.
        assertEquals("null", answer());
        signIn(42, "token-42");
        call("yit_logininfo_callback", "{}");
        // When signed in, the login is the first element of the content array.
        JSONObject login = new JSONObject(answer()).getJSONArray("content").getJSONObject(0);
        assertEquals(42, login.getLong("userId"));
    }

    @Test
    public void anExpiredLoginClearsTheSessionOpensLoginAndAnswersItsOutcome() throws Exception {
        signIn(42, "token-42");
        // The expired-login handler shows its toast, clears the session and starts the login
        // route.
        call("yit_login_callback", "{}");
        assertEquals("登录信息失效，请重新登录", toast());
        assertFalse(AppSession.getInstance().isLoggedIn());
        assertTrue(shadowOf(page).getNextStartedActivity().getStringExtra("navigatorPath").startsWith("https://h5app.shop.example/r/login"));
        // Completing the held callback with false stands in for a cancelled login. idle() runs the
        // pending work so the reply has reached the page before answer() reads it.
        LoginCallbackHolder.getCallback().onResult(false);
        idle();
        assertEquals("{\"stat\":\"cancel\"}", answer());
    }

    @Test
    public void logoutClearsTheSessionAndAnswersSuccess() throws Exception {
        signIn(42, "token-42");
        call("yit_logout_callback", "{}");
        assertEquals("{\"success\":1}", answer());
        assertFalse(AppSession.getInstance().isLoggedIn());
    }

    @Test
    public void thirdPartySignInOpensTheSignInPageAndAnswersItsToken() throws Exception {
        call("yit_third_platform_auth", "{\"platform\":\"wechat\"}");
        ShadowActivity.IntentForResult signIn = shadowOf(page).getNextStartedActivityForResult();
        assertTrue(signIn.intent.getStringExtra("navigatorPath").startsWith("https://h5app.store.example/apponly_thirdlogin.html"));
        // The platform wechat is passed to the sign-in page as thirdType "1".
        assertEquals("1", signIn.intent.getStringExtra("thirdType"));
        // The returned token extra becomes accessToken, and the type extra becomes openid.
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("token", "t-1").putExtra("type", "wx-open-id"));
        JSONObject auth = new JSONObject(answer());
        assertEquals("wx-open-id", auth.getString("openid"));
        assertEquals("t-1", auth.getString("accessToken"));

        call("yit_third_platform_auth", "{\"platform\":\"wechat\"}");
        // A cancelled return with no data still produces an answer, with an empty accessToken.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("", new JSONObject(answer()).getString("accessToken"));
    }
}
