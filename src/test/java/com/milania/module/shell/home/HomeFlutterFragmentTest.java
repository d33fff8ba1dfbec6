/*
 * Builds the home screen with one tab configured to use HomeFlutterFragment with the test home as
 * its navigator path, waits for the tab fragments to be created, and checks that the fragment
 * shows that Flutter page. The Dart side's initial-route query must then name the page and the
 * fragment's native page id.
 */
package com.milania.module.shell.home;

import static com.milania.module.flutterlib.FlutterPagesTest.TEST_HOME;
import static com.milania.module.flutterlib.FlutterPagesTest.dart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** A home tab that the tab config names as the Flutter home. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlutterFragmentTest extends FromProgramStart {

    @Test
    public void homeTabHostsTheFlutterPageThatItsConfigNames() throws Exception {
        JsonObject arguments = new JsonObject();
        arguments.addProperty("navigatorPath", TEST_HOME);
        // The tab's arguments JSON carries the navigator path that the fragment opens.
        HomeActivity home = openHome(List.of(homeTab("首页", "home", HomeFlutterFragment.class.getName(), arguments))).get();
        // Tab fragments appear asynchronously; this polls for up to 15 s, idling the main looper
        // each round.
        for (int i = 0; i < 1500 && home.getMTabFragments().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets the fragment's view work posted after creation run.
        shadowOf(Looper.getMainLooper()).idle();

        HomeFlutterFragment fragment = (HomeFlutterFragment) home.getMTabFragments().get(0);
        assertEquals(TEST_HOME, fragment.getCurrentPageUrl());
        // The fragment's view holds exactly one child, the Flutter view.
        ViewGroup flutterView = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0);
        assertEquals(1, ((ViewGroup) fragment.getView()).getChildCount());
        // The first child of the Flutter view shows the page URL as text, which identifies the
        // page it runs.
        assertEquals(TEST_HOME, ((TextView) flutterView.getChildAt(0)).getText().toString());
        Map<?, ?> route = (Map<?, ?>) dart("yitaction://flutter/router", "getInitRoute", null);
        assertEquals(TEST_HOME, route.get("pageName"));
        // The route Dart receives ties the page to this fragment by its native page id.
        assertEquals(fragment.getNativePageId(), route.get("nativePageId"));
    }
}
