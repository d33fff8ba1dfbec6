/*
 * Robolectric tests that run after the FromProgramStart setup, whose signIn and gateway.answer
 * give a session and a canned reply to the user.getSignNotification call. The tip tests build a
 * bare hidden layout, call loadNotification and wait until the asynchronous reply makes the tip
 * visible, or check that it stays hidden. Each interceptor test hands one link and a preset target
 * class to CmsUrlInterceptor and reads back the class the request ends at.
 */
package app.cms.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.cms.R;
import com.milania.common.base.FragmentHostActivity;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.navigator.data.RouteRequest;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The check-in tip and the CMS URL interceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsViewsTest extends FromProgramStart {

    /**
     * Builds the smallest layout CheckinTipView works on: a RelativeLayout holding the two texts
     * and the icon under the ids it looks up. The layout is set as the activity's content.
     */
    private static RelativeLayout tipView(Activity activity) {
        RelativeLayout tip = new RelativeLayout(activity);
        // The tip starts GONE, so a change to VISIBLE is what shows that the reply was taken.
        tip.setVisibility(View.GONE);
        for (int id : new int[]{R.id.checkin_tip_title, R.id.checkin_tip_content}) {
            TextView text = new TextView(activity);
            text.setId(id);
            tip.addView(text);
        }
        ImageView icon = new ImageView(activity);
        icon.setId(R.id.app_icon);
        tip.addView(icon);
        activity.setContentView(tip);
        return tip;
    }

    @Test
    public void checkinTipShowsTheReminderForFiveSeconds() {
        // Signing in comes first; the hidden-tip test shows that without a session no request goes
        // out.
        signIn(7, "token-7");
        gateway.answer("user.getSignNotification", "{\"isNotification\":true,\"title\":\"今日签到\",\"notificationContent\":\"签到领积分\",\"url\":\"https://h5app.mall.example/\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout tip = tipView(activity);
        // The device's package manager hands out the icon the manifest names.
        shadowOf(activity.getPackageManager()).setApplicationIcon(activity.getPackageName(),
                activity.getDrawable(activity.getApplicationInfo().icon));

        // loadNotification returns before the reply arrives, so Waiting.until polls for the tip to
        // show.
        new CheckinTipView(tip).loadNotification();
        Waiting.until(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("今日签到", ((TextView) tip.findViewById(R.id.checkin_tip_title)).getText().toString());
        assertEquals("签到领积分", ((TextView) tip.findViewById(R.id.checkin_tip_content)).getText().toString());

        // Moving the main looper clock on by six seconds runs whatever the tip posted to hide
        // itself after five, so the tip is GONE again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void checkinTipShowsItsTextsBesideAnAdaptiveAppIcon() {
        signIn(7, "token-7");
        gateway.answer("user.getSignNotification", "{\"isNotification\":true,\"title\":\"今日签到\",\"notificationContent\":\"签到领积分\",\"url\":\"https://h5app.mall.example/\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout tip = tipView(activity);
        // A 108 by 108 GradientDrawable serves as both the background and the foreground layer of
        // an adaptive app icon. The test checks that the icon view still ends up with a drawable.
        GradientDrawable layer = new GradientDrawable();
        layer.setSize(108, 108);
        shadowOf(activity.getPackageManager()).setApplicationIcon(activity.getPackageName(), new AdaptiveIconDrawable(layer, layer));

        new CheckinTipView(tip).loadNotification();
        Waiting.until(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("今日签到", ((TextView) tip.findViewById(R.id.checkin_tip_title)).getText().toString());
        assertEquals("签到领积分", ((TextView) tip.findViewById(R.id.checkin_tip_content)).getText().toString());
        assertNotNull(((ImageView) tip.findViewById(R.id.app_icon)).getDrawable());
    }

    @Test
    public void checkinTipStaysHiddenWithoutATitleOrSignIn() {
        // No signIn has happened yet, so loadNotification sends nothing, as the empty calls list
        // shows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout tip = tipView(activity);
        new CheckinTipView(tip).loadNotification();
        assertTrue(calls("user.getSignNotification").isEmpty());

        signIn(7, "token-7");
        // With an empty title the request is made, but the tip must stay hidden.
        gateway.answer("user.getSignNotification", "{\"isNotification\":true,\"title\":\"\"}");
        new CheckinTipView(tip).loadNotification();
        // The test waits until the request is recorded, then idles a second, so that any show the
        // reply had posted would have run before the GONE check.
        Waiting.until(() -> !calls("user.getSignNotification").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, tip.getVisibility());
    }

    /**
     * Runs the interceptor on a request for url whose target is preset to targetClass. intercept
     * must answer false, meaning routing goes on, and the possibly rewritten target class is
     * returned.
     */
    private static String target(String url, String targetClass) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Postcard postcard = Navigator.newRequest(url);
        RouteRequest request = new RouteRequest();
        request.setTargetClassName(targetClass);
        assertFalse(new CmsUrlInterceptor().intercept(activity, postcard, request));
        return request.getTargetClassName();
    }

    @Test
    public void interceptorSendsChannelLinksToTheirScreens() {
        // Both links replace the preset "x.Page" with their own screen. When the target is already
        // FragmentHostActivity, the same myMembership link keeps it.
        assertEquals("com.dorsavex.lib.browser.modules.x5web.activity.WebViewActivity",
                target("https://h5app.shop.example/r/myMembership", "x.Page"));
        assertEquals("com.dorsavex.module.activity.CraftManChannelActivity",
                target("https://h5app.shop.example/r/craftsChannel?id=3", "x.Page"));
        assertEquals(FragmentHostActivity.class.getName(),
                target("https://h5app.shop.example/r/myMembership", FragmentHostActivity.class.getName()));
    }

}
