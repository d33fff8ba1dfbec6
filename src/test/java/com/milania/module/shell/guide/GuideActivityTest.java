package com.milania.module.shell.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorsavex.art.FromProgramStart;
import com.milania.module.shell.R;
import com.milania.module.shell.welcome.WelcomeActivity;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest extends FromProgramStart {
    private static final String HOME = "com.dorsavex.v1.home.activity.HomeActivity";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the guide from the intent that its route sent. */
    private GuideActivity started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    @Test
    public void skipGoesToTheTargetUrl() {
        Navigator.newRequest("https://h5app.mall.example/apponly_guide.html",
                "targetUrl", "https://h5app.store.example/index.html").navigate(app);
        GuideActivity guide = started();

        View skip = guide.findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HOME, next.getComponent().getClassName());
        assertTrue(next.getStringExtra("navigatorPath").startsWith("https://h5app.store.example/index.html"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void lastPageOfTheNewUserGuideGoesHome() {
        WelcomeActivity.launchGuide(app, true);
        GuideActivity guide = started();
        assertEquals(View.GONE, guide.findViewById(R.id.tv_skip).getVisibility());

        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        // Of the pages the pager holds, only the last shows the experience button.
        View experience = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.tv_guide_experience);
            if (button.getVisibility() == View.VISIBLE) {
                assertNull(experience);
                experience = button;
            }
        }
        experience.performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HOME, next.getComponent().getClassName());
        assertTrue(next.getStringExtra("navigatorPath").startsWith("https://h5app.shop.example/"));
        assertTrue(guide.isFinishing());
    }
}
