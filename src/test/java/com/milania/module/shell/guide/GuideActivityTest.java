/*
 * Drives the guide screen along each of its ways out. A route with a target URL shows a skip
 * button that goes there, while the new-user guide hides skip, shows the experience button only on
 * its last page, and goes home on a tap or after its timed pages. A deep link tapped while the app
 * is not running goes through welcome and the guide before home opens it. Each guide is built from
 * the intent that its route started, read by the started helper.
 */
package com.milania.module.shell.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.modules.deeplink.DeepLinkActivity;
import com.milania.common.utils.ArtUpgradeActivity;
import com.milania.module.shell.R;
import com.milania.module.shell.welcome.WelcomeActivity;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest extends FromProgramStart {
    /**
     * The class is named as a string because the asserts compare it with component class names.
     */
    private static final String HOME = "com.dorsavex.v1.home.activity.HomeActivity";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the guide from the intent that its route sent. */
    private GuideActivity started() {
        // Intents started from the application context are queued on the application, not on an
        // activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        // setup carries the guide through resume, so its pager and buttons are ready.
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    @Test
    public void skipGoesToTheTargetUrl() {
        // The guide route with a targetUrl parameter is what shows the skip button.
        Navigator.newRequest("https://h5app.mall.example/apponly_guide.html",
                "targetUrl", "https://h5app.store.example/index.html").navigate(app);
        GuideActivity guide = started();

        View skip = guide.findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();

        // After leaving, the guide's own started intent is read, not the application's.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HOME, next.getComponent().getClassName());
        assertTrue(next.getStringExtra("navigatorPath").startsWith("https://h5app.store.example/index.html"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void lastPageOfTheNewUserGuideGoesHome() {
        WelcomeActivity.launchGuide(app, true);
        GuideActivity guide = started();
        // The new-user guide has no skip button.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_skip).getVisibility());

        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Three pages, so index 2 is the last one.
        assertEquals(3, pager.getAdapter().getCount());
        // Jumping straight to the last page without smooth scrolling, so the pager lays out that
        // page at once.
        pager.setCurrentItem(2, false);
        // Of the pages the pager holds, only the last shows the experience button.
        View experience = null;
        // The pager holds only some pages as children, so every child is checked and exactly one
        // must show the button.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.tv_guide_experience);
            if (button.getVisibility() == View.VISIBLE) {
                // A second visible button would fail here.
                assertNull(experience);
                experience = button;
            }
        }
        // This throws if no page showed the button.
        experience.performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HOME, next.getComponent().getClassName());
        assertTrue(next.getStringExtra("navigatorPath").startsWith("https://h5app.shop.example/"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void leftAloneTheGuidePlaysItsPagesAndGoesHome() {
        WelcomeActivity.launchGuide(app, true);
        GuideActivity guide = started();
        ViewPager pager = guide.findViewById(R.id.vp_guide);

        // Three pages of 2 s, 2 s and 2.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        // The pager ends on its last page, index 2.
        assertEquals(2, pager.getCurrentItem());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HOME, next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void linkTappedWhileTheAppIsNotRunningOpensOnceTheGuideHasGoneHome() {
        String link = "https://h5app.shop.example/digitArt/upgrade";
        // Marking the app as not running is what makes the deep link go through welcome first.
        AppSession.getInstance().setAppRunning(false);
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(app, DeepLinkActivity.class).setData(Uri.parse(link))).setup();
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        // First start after install: the welcome page routes to the guide 1.5 s after its privacy check (at 500 ms).
        Robolectric.buildActivity(WelcomeActivity.class, welcome).setup();
        // 500 ms for the privacy check plus 1.5 s = 2 s, so the guide has started by the end of
        // this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Back on the guide leads home as well.
        started().onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HOME, home.getComponent().getClassName());
        // Home must be set up before it starts the linked page; the link waits until then.
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ArtUpgradeActivity.class.getName(), page.getComponent().getClassName());
        // The link reaches the page unchanged as its navigator path.
        assertEquals(link, page.getStringExtra("navigatorPath"));
    }
}
