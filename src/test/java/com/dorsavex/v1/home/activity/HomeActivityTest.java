package com.dorsavex.v1.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.dorsavex.art.FromProgramStart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milania.navigator.Navigator;
import com.dorsavex.art.Waiting;
import com.milania.utils.ThreadUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends FromProgramStart {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        JsonArray tabs = new JsonArray();
        tabs.add(tab("首页", "home"));
        tabs.add(tab("拍卖", "auction"));
        JsonObject value = new JsonObject();
        value.addProperty("key", "homeTabConfigArt.json");
        value.addProperty("value", tabs.toString());
        JsonArray keyValue = new JsonArray();
        keyValue.add(value);
        JsonObject content = new JsonObject();
        content.add("keyValue", keyValue);
        gateway.answer("config.getConfigValueList", content.toString());

        // The home route, asking for the auction tab.
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest("https://h5app.mall.example/", "switch_tab_key", "auction").navigate(app);
        controller = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        home = controller.get();
        for (int i = 0; i < 1500 && home.getMTabFragments().size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static JsonObject tab(String title, String key) {
        JsonObject tab = new JsonObject();
        tab.addProperty("title", title);
        tab.addProperty("switch_tab_key", key);
        tab.addProperty("fragment", "androidx.fragment.app.Fragment");
        return tab;
    }

    private void assertShowing(int index) {
        assertEquals(index, home.getMTabSelectIndex());
        assertFalse(home.getMTabFragments().get(index).isHidden());
        assertTrue(home.getMTabFragments().get(1 - index).isHidden());
    }

    /** The tab is picked again from a config callback that the serial worker posts; this waits for it. */
    private static void drainWorker() {
        boolean[] done = {false};
        ThreadUtils.execute2(() -> ThreadUtils.postToMain(() -> done[0] = true));
        Waiting.until(() -> done[0]);
    }

    @Test
    public void switchTabKeyPicksTheTab() throws Exception {
        assertShowing(1);

        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("switch_tab_key", "home"));
        drainWorker();
        assertShowing(0);

        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("switch_tab_key", "auction"));
        drainWorker();
        assertShowing(1);
    }

    @Test
    public void twoBacksWithinTwoSecondsExit() throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, ShadowToast.shownToastCount());
        // The window is measured on the wall clock.
        Thread.sleep(2100);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
