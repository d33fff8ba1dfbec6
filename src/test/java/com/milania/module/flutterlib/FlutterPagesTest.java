/*
 * Robolectric tests for the Flutter host activities and the router channel. Pages open through
 * Navigator by route, which starts YitFlutterActivity. dart and dartLater play the Dart side by
 * invoking methods from the engine's executor, so the answers come from the native handlers.
 * openFlutterPage answers only when the opened page's result reaches the opener, which the test
 * delivers with receiveResult. The helpers are public static so other channel tests reuse them.
 */
package com.milania.module.flutterlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.milania.module.flutterlib.page.FlutterSplashView;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.common.MethodChannel;

/** Flutter pages opened by route and from the Dart side, and the results they hand back. */
@RunWith(RobolectricTestRunner.class)
public class FlutterPagesTest extends FromProgramStart {
    /**
     * The route of the test page, used both by the route test and by openTestHome.
     */
    public static final String TEST_HOME = "https://h5app.store.example/social/test_home";

    /** Calls a channel as the Dart code does; its answer so far, "error <code> <message>" or "notImplemented". */
    public static Object dart(String channel, String method, Object args) {
        // Returns only what arrived during the call; a handler that defers its answer leaves "no
        // answer".
        return dartLater(channel, method, args)[0];
    }

    /** Calls a channel as the Dart code does; the answer lands in the array when it comes. */
    public static Object[] dartLater(String channel, String method, Object args) {
        // A one-slot array so the anonymous Result can write into it; it starts as "no answer".
        Object[] answer = {"no answer"};
        // Messages go out from the Dart side of the engine's executor, so they reach handlers
        // registered on the native side.
        new MethodChannel(FlutterPageManager.getInstance().getEngine(RuntimeEnvironment.getApplication()).getDartExecutor().getDartSide(), channel)
                .invokeMethod(method, args, new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answer[0] = result;
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        answer[0] = "error " + errorCode + " " + errorMessage;
                    }

                    @Override
                    public void notImplemented() {
                        answer[0] = "notImplemented";
                    }
                });
        return answer;
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Reads the arguments in key-value pairs; an odd count throws on the missing value, and
        // every key must be a String.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Opens the test page by its route as the app does, and shows the screen it starts. */
    public static YitFlutterActivity openTestHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Navigating from the application records the started intent, which the next line picks
        // up.
        Navigator.newRequest(TEST_HOME).withString("tab", "new").navigate(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(YitFlutterActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create through resume, so the page is ready for channel calls.
        return Robolectric.buildActivity(YitFlutterActivity.class, intent).setup().get();
    }

    @Test
    public void routeOpensTheHostWithThePageAndItsArgumentsBehindASplash() {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest(TEST_HOME).withString("tab", "new").navigate(app);
        // Built only up to resume, so the splash is still in place before the main looper runs.
        YitFlutterActivity page = Robolectric.buildActivity(YitFlutterActivity.class, shadowOf(app).getNextStartedActivity())
                .create().start().resume().get();
        FlutterSplashView splash = (FlutterSplashView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        FlutterView flutterView = (FlutterView) splash.getChildAt(0);
        // The splash holds the FlutterView and its cover, which makes two children.
        assertEquals(2, splash.getChildCount());

        // Running the pending main-thread tasks lets the first frame arrive, and that frame
        // removes the cover.
        shadowOf(Looper.getMainLooper()).idle();

        // The first frame took the splash away; the page shows its route with the arguments.
        assertEquals(1, splash.getChildCount());
        String shown = ((TextView) flutterView.getChildAt(0)).getText().toString();
        // The shown text is passed as the failure message so a mismatch prints it.
        assertTrue(shown, shown.startsWith(TEST_HOME) && shown.contains("tab=new"));
        // The Dart side asks for the page to show first.
        Map<?, ?> route = (Map<?, ?>) dart("yitaction://flutter/router", "getInitRoute", null);
        assertEquals(shown, route.get("pageName"));
        // nativePageId ties the initial route to this exact activity.
        assertEquals(page.getNativePageId(), route.get("nativePageId"));
    }

    @Test
    public void dartOpensAFlutterPageWhoseResultComesBackToIt() {
        YitFlutterActivity first = openTestHome();
        // The answer is deferred, so dartLater returns the array that gets filled later.
        Object[] answer = dartLater("yitaction://flutter/router", "openFlutterPage", map("pageName", TEST_HOME,
                "nativePageId", first.getNativePageId(), "transitionType", 0, "args", map("id", "7")));

        // The page is started for a result by the first activity, which is how its result can
        // travel back to the caller.
        Intent intent = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(YitFlutterActivity.class.getName(), intent.getComponent().getClassName());
        YitFlutterActivity second = Robolectric.buildActivity(YitFlutterActivity.class, intent).setup().get();
        assertEquals(map("id", "7"), second.getInitRoute().get("args"));
        // The Dart side sets the page's result, then closes it.
        dart("yitaction://flutter/router", "onNativeRouteEvent", map("eventId", 4, "nativePageId", second.getNativePageId(), "result", map("liked", true)));
        assertEquals(true, dart("yitaction://flutter/router", "onNativeRouteEvent", map("eventId", 3, "nativePageId", second.getNativePageId())));
        assertTrue(second.isFinishing());
        // Closing the page alone does not answer the Dart call.
        assertEquals("no answer", answer[0]);

        // Delivers the second page's result code and intent to the first; only then does the
        // pending answer receive the map.
        shadowOf(first).receiveResult(intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        assertEquals(map("liked", true), answer[0]);
    }

    @Test
    public void mineHostShowsTheMinePageAndForwardsANewPathToDart() {
        YitFlutterActivity page = openTestHome();
        // The mine path opens YitFlutterMineActivity instead of the generic host.
        dartLater("yitaction://flutter/router", "openFlutterPage", map("pageName", "https://h5app.store.example/social/mine",
                "nativePageId", page.getNativePageId(), "transitionType", 0));

        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(YitFlutterMineActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<YitFlutterMineActivity> mine = Robolectric.buildActivity(YitFlutterMineActivity.class, intent).setup();
        List<Object> told = new ArrayList<>();
        // Replacing the Dart side's handler on the router channel captures what the native side
        // sends.
        new MethodChannel(FlutterPageManager.getInstance().getEngine(page).getDartExecutor().getDartSide(), "yitaction://flutter/router")
                .setMethodCallHandler((call, result) -> told.add(call.method + " " + call.arguments));
        // A new intent with navigatorPath is forwarded to Dart as refreshPage, with the path as
        // its argument.
        mine.newIntent(new Intent().putExtra("navigatorPath", "https://h5app.store.example/social/mine?userId=9"));

        assertEquals(List.of("refreshPage https://h5app.store.example/social/mine?userId=9"), told);
    }

    @Test
    public void dartOpensANativeRoute() {
        YitFlutterActivity page = openTestHome();

        // openNativePage answers true and starts the native activity that the route resolves to.
        assertEquals(true, dart("yitaction://flutter/router", "openNativePage", map("url", "https://h5app.mall.example/apponly_guide.html",
                "nativePageId", page.getNativePageId(), "transitionType", 0)));

        assertEquals("com.milania.module.shell.guide.GuideActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callsThatNameNoPageOrLackAnArgumentAreAnsweredWithAnError() {
        YitFlutterActivity page = openTestHome();

        // An unknown nativePageId is answered with error -1 instead of opening anything.
        assertEquals("error -1 no native page found", dart("yitaction://flutter/router", "openNativePage",
                map("url", TEST_HOME, "nativePageId", "gone", "transitionType", 0)));
        // Without a transition type the handler fails; the failure is the answer.
        assertTrue(String.valueOf(dart("yitaction://flutter/router", "openNativePage",
                map("url", TEST_HOME, "nativePageId", page.getNativePageId()))).startsWith("error -1"));
        // closeAll has no handler, and none of these three calls starts an activity.
        assertEquals("notImplemented", dart("yitaction://flutter/router", "closeAll", null));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
