/*
 * Checks that the home guide dialog shows only once its stored flag allows and an image url is
 * given, and that its confirm button closes it. After the first showing a second call shows
 * nothing, and an empty url leaves the flag untouched.
 */
package com.dorsavex.modules.shop.guide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.shop.R;
import com.milania.common.base.BaseActivity;
import com.milania.utils.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeGuideHelperTest extends FromProgramStart {

    @Test
    public void guideShowsOnceAndClosesOnKnow() {
        BaseActivity shop = Robolectric.buildActivity(BaseActivity.class).setup().get();

        // The first call shows the dialog straight away.
        HomeGuideHelper.showGuide(shop, "https://img.example/guide.png?w=620&h=500");
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());

        guide.findViewById(R.id.tv_know).performClick();
        // Closing is not immediate, so the looper is advanced by a second before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(guide.isShowing());

        // Resetting ShadowDialog clears the latest dialog, so a null afterwards proves the second
        // call showed nothing new.
        ShadowDialog.reset();
        HomeGuideHelper.showGuide(shop, "https://img.example/guide.png?w=620&h=500");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void guideWithoutAnImageWaitsForOne() {
        // The flag starts false; an empty url shows no dialog and keeps the flag false, so a later
        // call with an image can still show the guide.
        MmkvStore.putBoolean("GUIDE_STORE_HOME", false);
        BaseActivity shop = Robolectric.buildActivity(BaseActivity.class).setup().get();

        HomeGuideHelper.showGuide(shop, "");
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(MmkvStore.getBoolean("GUIDE_STORE_HOME", false));
    }
}
