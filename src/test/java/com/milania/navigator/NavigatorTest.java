/*
 * Loads a small route table into the navigator before each test and checks how links become
 * started activities. The cases covered are table matches with their extras, the web fallback, the
 * external-link message page, login-gated routes, redirects, routes sent to the system browser,
 * and action links handed to an interceptor. setUp writes the routes to a temporary file, loads
 * them as a text config entry and adds them to the view mappings. It then builds a bare activity
 * whose shadow records every intent a test's navigation starts.
 */
package com.milania.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorsavex.art.FromProgramStart;
import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;
import com.milania.navigator.interceptor.ActionCallback;
import com.milania.navigator.interceptor.ActionRouter;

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
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest extends FromProgramStart {
    /**
     * These empty activities serve only as route targets; the tests check class names in started
     * intents and never run them.
     */
    public static class TargetActivity extends Activity {
    }

    public static class LoginActivity extends Activity {
    }

    public static class WebActivity extends Activity {
    }

    /**
     * In ROUTES, format index 1 is this target, 2 is WebActivity and 3 is LoginActivity. The
     * product route's path is a regular expression whose dots are escaped twice, once for the Java
     * text block and once for JSON, leaving a single backslash before each dot.
     */
    private static final String TARGET = TargetActivity.class.getName();

    /** Test routes in the view map format, added to the table that the start loads. */
    private static final String ROUTES = """
            [
              {"paths": ["https://h5app\\\\.shop\\\\.example/product/\\\\d+\\\\.html"],
               "target_class_name": "%1$s", "extras": {"from": "table"}},
              {"paths": ["https://h5app.shop.example/r/login"], "target_class_name": "%3$s"},
              {"paths": ["https://h5app.shop.example/r/order"], "target_class_name": "%1$s",
               "extras": {"login": 1}},
              {"paths": ["https://h5app.shop.example/r/oldProduct"], "target_class_name": "%1$s",
               "extras": {"redirect_url": "https://h5app.shop.example/product/7.html?id=7"}},
              {"paths": ["https://h5app.shop.example/r/outside"],
               "target_class_name": "com.dorsavex.lib.browser.modules.x5web.activity.ExternalWebActivity"},
              {"paths": ["https://h5app.example/apponly_msg.html"], "target_class_name": "%1$s"},
              {"paths": ["https://h5app.example/web_default.html"], "target_class_name": "%2$s"},
              {"paths": ["https://h5app.shop.example/r/share"],
               "extras": {"yitaction": "https://actionapp.example/share", "channel": "wx"}}
            ]
            """.formatted(TARGET, WebActivity.class.getName(), LoginActivity.class.getName());

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // TemporaryFolder deletes this file after each test.
        File table = folder.newFile("viewmap.json");
        Files.write(table.toPath(), ROUTES.getBytes(StandardCharsets.UTF_8));
        ConfigEntry entry = new ConfigEntry(table);
        entry.initLocal(YitConfig.Type.TEXT);
        // The web fallback and message-page cases rely on this table's web_default entry pointing
        // at WebActivity and its apponly_msg entry pointing at TargetActivity.
        NavigatorImpl.loadViewMappings(entry);

        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Pops the next intent the activity started, or null when none is left; tests end with a null
     * check to show that only one screen opened.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void routeOpensItsActivityWithQueryTableAndCallerParams() {
        // The trailing arguments are key-value pairs added as caller params, next to the id taken
        // from the query.
        Navigator.newRequest("https://h5app.shop.example/product/12.html?id=5", "source", "home")
                .navigate(activity);

        Intent intent = next();
        assertEquals(TARGET, intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("id"));
        assertEquals("home", intent.getStringExtra("source"));
        assertEquals("table", intent.getStringExtra("from"));
        // Only the part before the query is checked, so the order of the query parameters does not
        // matter.
        assertTrue(intent.getStringExtra("navigatorPath").startsWith("https://h5app.shop.example/product/12.html?"));

        // new is not digits, so the product pattern does not match and the web fallback opens with
        // the link unchanged.
        Navigator.open(activity, "https://h5app.shop.example/product/new.html");
        intent = next();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h5app.shop.example/product/new.html", intent.getStringExtra("navigatorPath"));
    }

    @Test
    public void anEncodedAmpersandInAQueryValueReachesThePageIntact() {
        Navigator.open(activity, "https://h5app.shop.example/product/new.html?q=a%26b");

        // The %26 must stay encoded through the navigator, so the page reads one q value of a&b
        // instead of splitting at the ampersand.
        assertEquals("a&b", Uri.parse(next().getStringExtra("navigatorPath")).getQueryParameter("q"));
    }

    @Test
    public void untrustedDomainOpensTheMessagePage() {
        // A host outside the allowed domains goes to the apponly_msg entry's target, with a
        // message extra, instead of to the link's own route.
        Navigator.open(activity, "https://elsewhere.example.org/product/12.html");

        Intent intent = next();
        assertEquals(TARGET, intent.getComponent().getClassName());
        assertEquals("该链接为外部链接", intent.getStringExtra("message"));
        assertNull(next());
    }

    @Test
    public void loginRouteOpensLoginCarryingTheOriginalUntilLoggedIn() {
        // The order route's extras ask for login; with no session, the login route's LoginActivity
        // opens instead of the target.
        Navigator.newRequest("https://h5app.shop.example/r/order?orderId=9").navigate(activity);

        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        String original = login.getStringExtra("navigatorPostcard");
        // The original request travels as JSON in navigatorPostcard, with its path and its query
        // params stored separately.
        assertTrue(original, original.contains("\"uri\":\"https://h5app.shop.example/r/order\""));
        assertTrue(original, original.contains("\"orderId\":\"9\""));
        assertNull(next());

        // signIn comes from the base class; with a session, the same request reaches its target
        // directly.
        signIn(42, "tk-7");
        Navigator.newRequest("https://h5app.shop.example/r/order?orderId=9").navigate(activity);
        assertEquals(TARGET, next().getComponent().getClassName());
    }

    @Test
    public void redirectRouteOpensTheRedirectUrl() {
        // The redirect_url extra replaces the link, and that URL then matches the product pattern,
        // whose query gives id 7.
        Navigator.open(activity, "https://h5app.shop.example/r/oldProduct");

        Intent intent = next();
        assertEquals(TARGET, intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("id"));
        assertNull(next());
    }

    @Test
    public void externalBrowserRouteGoesToTheSystemBrowser() {
        // The ExternalWebActivity route is not started as an activity; the link goes out as an
        // ACTION_VIEW intent with the full URL, query included.
        Navigator.open(activity, "https://h5app.shop.example/r/outside?x=1");

        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://h5app.shop.example/r/outside?x=1", intent.getDataString());
        assertNull(next());
    }

    @Test
    public void actionUrlsReachTheRegisteredInterceptor() {
        // The interceptor answers only the share path and builds its result from the bundle's
        // channel. The listener is registered under the action link without its query.
        ActionRouter.getInstance().addInterceptor((context, path, bundle) ->
                "share".equals(path) ? "shared:" + bundle.getString("channel") : null);
        List<String> results = new ArrayList<>();
        ActionCallback listener = (path, result) -> results.add(path + "=" + result);
        ActionRouter.getInstance().addListener("https://actionapp.example/share", listener);

        // The direct action link takes channel qq from its query. The share route has no target
        // class, so its yitaction extra is followed with channel wx taken from the route's extras.
        Navigator.open(activity, "https://actionapp.example/share?channel=qq");
        Navigator.open(activity, "https://h5app.shop.example/r/share");

        assertEquals(List.of("share=shared:qq", "share=shared:wx"), results);
        // Action links start no activity.
        assertNull(next());
        assertEquals(3, Navigator.getRouteId("https://actionapp.example/share?channel=qq"));
    }
}
