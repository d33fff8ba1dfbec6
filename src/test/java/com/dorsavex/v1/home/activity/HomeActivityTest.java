/*
 * Checks HomeActivity's tab routing and its back-to-exit rule. Setup opens the home route with two
 * tabs and a switch_tab_key asking for auction, then polls until both tab fragments exist. Later
 * intents that carry a new key must reselect the matching tab and hide the other. Three back
 * presses placed around the two-second window must end in finishing the activity and killing the
 * process.
 */
package com.dorsavex.v1.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends FromProgramStart {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openHomeOnTheAuctionTab() throws Exception {
        // Both tabs use the plain Fragment class, so only HomeActivity's hosting and hiding of
        // tabs is exercised.
        String fragment = "androidx.fragment.app.Fragment";
        // The home route, asking for the auction tab.
        controller = openHome(List.of(homeTab("首页", "home", fragment, null), homeTab("拍卖", "auction", fragment, null)),
                "switch_tab_key", "auction");
        home = controller.get();
        // Up to 1500 rounds of 10 ms, about 15 seconds; the sleep lets background work progress
        // and the idle runs results posted to the main thread.
        for (int i = 0; i < 1500 && home.getMTabFragments().size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * With two tabs, 1 - index is the other tab, which must be hidden while the shown one is not.
     */
    private void assertShowing(int index) {
        assertEquals(index, home.getMTabSelectIndex());
        assertFalse(home.getMTabFragments().get(index).isHidden());
        assertTrue(home.getMTabFragments().get(1 - index).isHidden());
    }

    /**
     * The tab is picked again from a config callback, which first merges the intent's extras into
     * the tab's arguments; this waits for that callback (the worker pool runs tasks side by side).
     */
    private void pickedAgain(int index, String key) {
        Waiting.until(() -> key.equals(home.getMTabFragments().get(index).getArguments().getString("switch_tab_key")));
    }

    @Test
    public void switchTabKeyPicksTheTab() throws Exception {
        assertShowing(1);

        // newIntent delivers the extra to the running activity; the assert has to wait for
        // pickedAgain because the switch happens asynchronously.
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("switch_tab_key", "home"));
        pickedAgain(0, "home");
        assertShowing(0);

        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("switch_tab_key", "auction"));
        pickedAgain(1, "auction");
        assertShowing(1);
    }

    @Test
    public void twoBacksWithinTwoSecondsExit() throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back press only shows a toast.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, ShadowToast.shownToastCount());
        // The window is measured on the wall clock.
        Thread.sleep(2100);
        // More than two seconds after the first press, this press counts as a new first press:
        // another toast and no exit.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        // Within two seconds of the previous press, this one finishes the activity and kills the
        // process.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
