/*
 * Checks that opening a page listed as a target_url in the dynamic_page.json config starts its
 * popup page over it twice, and that a third opening starts nothing. setUp makes the gateway
 * answer the config request with that JSON. It then runs the welcome page until the welcome page
 * starts its next page, which takes that start off the record before the tests look. openPage
 * builds a fresh page each time, polls for what it starts and returns that intent, or null if
 * nothing starts.
 */
package com.milania.common.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.ArtUpgradeActivity;
import com.milania.module.shell.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The popup page that the dynamic_page.json experiment names for a page opens over it, once the
 * welcome page has started the services.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicPagePopupTest extends FromProgramStart {
    private static final String PAGE = "https://h5app.shop.example/product/12.html";

    @Before
    public void setUp() throws InterruptedException {
        // The config is a JSON array that travels as a string value inside the gateway answer, so
        // its quotes are escaped with backslashes when it is spliced in below.
        String config = "[{\"target_url\": \"" + PAGE + "\", \"pop_url\": \"https://h5app.shop.example/digitArt/upgrade\","
                + " \"pop_time\": 3}]";
        gateway.answer("config.getConfigValueList", "{\"keyValue\": [{\"key\": \"dynamic_page.json\", \"value\": \""
                + config.replace("\"", "\\\"") + "\"}]}");
        // The launcher asks for consent (given in an earlier run) and then starts the services.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // One second of looper time lets the welcome page's posted steps run before the polling
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Wait for the welcome page to open the next page, so that its start isn't taken for a popup.
        for (int i = 0; i < 1500 && shadowOf(welcome).getNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Opens the page and returns what it started once the popup check has run. The check waits
     * its turn on the worker threads, which the start's first requests hold for up to three
     * seconds while they wait for the consent.
     */
    private Intent openPage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("navigatorPath", PAGE + "?id=12");
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        Intent started = null;
        // At most 500 rounds of 20 ms, about ten seconds real. A null return means nothing was
        // started in that time, which is what the third opening below expects.
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(page).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void pagePopupOpensOverItsPageUntilItsShowsAreUsedUp() throws Exception {
        assertEquals(ArtUpgradeActivity.class.getName(), openPage().getComponent().getClassName());
        assertEquals(ArtUpgradeActivity.class.getName(), openPage().getComponent().getClassName());

        // The third opening of the same page starts no popup, so the null from openPage's timeout
        // is the expected result.
        assertNull(openPage());
    }
}
