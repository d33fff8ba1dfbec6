/*
 * Opens FullScreenAdActivity through its route, with one resource holding one material, and checks
 * its three ways out: the skip label, a countdown that ends after five seconds, and the close
 * view. Each test gets a fresh activity from openAd. Timing relies on the main looper's clock,
 * which the test advances, not on real time.
 */
package com.dorsavex.v1.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.R;
import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity;
import com.milania.navigator.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdActivityTest extends FromProgramStart {
    private FullScreenAdActivity ad;

    /** Opens the ad page through its route, as the startup ad step does, with one material. */
    @Before
    public void openAd() {
        Api_URDM_MaterialContentEntity material = new Api_URDM_MaterialContentEntity();
        material.materialId = "m1";
        Api_URDM_ResourceContentEntity resource = new Api_URDM_ResourceContentEntity();
        resource.resourceId = "r1";
        // One resource with a single material is sent as the creativeModelList JSON extra.
        resource.materialEntityList = List.of(material);
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.dorsavex.com/apponly_fullscreenad.html")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withJsonObject("creativeModelList", resource)
                .navigate(app);
        // Robolectric records a started activity instead of launching it, so the intent is read
        // back from the shadow and used to build the activity directly.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ad = Robolectric.buildActivity(FullScreenAdActivity.class, intent).setup().get();
    }

    @Test
    public void skipCloses() {
        TextView skip = ad.findViewById(R.id.tv_skip);
        // The label starts at five seconds, which matches the countdown tested below.
        assertEquals("跳过 5s", skip.getText().toString());

        skip.performClick();

        assertTrue(ad.isFinishing());
    }

    @Test
    public void countdownCloses() {
        // Three seconds in, the countdown must still be running; two more seconds, five in all,
        // must finish the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ad.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void closeButtonCloses() {
        ad.findViewById(R.id.view_close).performClick();

        assertTrue(ad.isFinishing());
    }
}
