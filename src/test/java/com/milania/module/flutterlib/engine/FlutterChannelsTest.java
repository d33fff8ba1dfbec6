/*
 * Drives each app channel of the shared Flutter engine as Dart would, with the dart helper for
 * method calls or a Dart-side channel for messages, and checks what the app side answers or does.
 * HTTP params come from the signed-in session, storage from the app's directories, toasts appear,
 * bus events are posted, and lifecycle calls go back to Dart. A video platform view is created,
 * driven and disposed by id. Most tests open the test home first, so the engine and its handlers
 * exist before any call is sent.
 */
package com.milania.module.flutterlib.engine;

import static com.milania.module.flutterlib.FlutterPagesTest.dart;
import static com.milania.module.flutterlib.FlutterPagesTest.map;
import static com.milania.module.flutterlib.FlutterPagesTest.openTestHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.event.JsonEvent;
import com.milania.module.flutterlib.FlutterPageManager;
import com.milania.module.flutterlib.YitFlutterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/** The engine's channels: each call from the Dart side reaches the app's handler and is answered. */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest extends FromProgramStart {

    @Test
    public void httpBridgeGivesTheGatewayAndTheSessionOfTheApp() {
        signIn(42, "user-token");
        YitFlutterActivity page = openTestHome();

        // The HTTP channel answers with one map that holds every value Dart needs to build a
        // gateway request.
        Map<?, ?> params = (Map<?, ?>) dart("yitaction://flutter/http", "getHttpParams", null);

        // The API host is the configured gateway host followed by the m.api path.
        assertEquals(EnvConfig.apiHost + "m.api", params.get("getApiHost"));
        // The test gateway's address prefixes the configured host, so requests built from these
        // params reach the gateway that the tests control.
        assertTrue(EnvConfig.apiHost.startsWith(gateway.url()));
        assertEquals("user-token", params.get("getUserToken"));
        // The user id comes back as a long, so the expected value must be 42L, not 42.
        assertEquals(42L, params.get("getUserId"));
        // The referer starts with the first 60 characters of the page's navigator path;
        // substring(0, 60) assumes that the path is at least 60 characters long.
        assertTrue(((String) ((Map<?, ?>) params.get("getHeaders")).get("referer")).startsWith(page.getNavigatorPath().substring(0, 60)));
        // The single getUserToken call must agree with the token inside the map.
        assertEquals(params.get("getUserToken"), dart("yitaction://flutter/http", "getUserToken", null));
    }

    @Test
    public void storageToastNotificationAndEventBusChannels() {
        openTestHome();
        // getEngine is asked after the page has opened, so it returns the engine that the page
        // already uses.
        FlutterEngine engine = FlutterPageManager.getInstance().getEngine(RuntimeEnvironment.getApplication());

        assertEquals(RuntimeEnvironment.getApplication().getCacheDir().getPath(), dart("yitaction://flutter/storage", "getCacheDir", null));
        assertEquals("", dart("yitaction://flutter/storage", "getTempDir", null));

        // This channel plays the Dart side of the toast channel; it must use the standard message
        // codec so that the app side decodes the string.
        BasicMessageChannel<Object> toast = new BasicMessageChannel<>(engine.getDartExecutor().getDartSide(), "yitaction://flutter/toast", StandardMessageCodec.INSTANCE);
        toast.send("{\"type\":\"message\",\"value\":\"已收藏\"}");
        // The toast is posted to the main looper, so the looper is idled before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已收藏", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // No points and text that isn't JSON show nothing.
        toast.send("{\"type\":\"points\",\"value\":0}");
        toast.send("not json");
        shadowOf(Looper.getMainLooper()).idle();
        // One toast in total shows that neither of the two later messages produced one.
        assertEquals(1, ShadowToast.shownToastCount());

        // The notification channel reports true from enable.
        assertEquals(true, dart("yitaction://flutter/notification", "enable", null));

        Subscriber subscriber = new Subscriber();
        // The default bus is shared by the whole process, so the subscriber is unregistered
        // straight after the fire call to keep it from seeing other tests' events.
        EventBus.getDefault().register(subscriber);
        // A default @Subscribe method runs on the posting thread, so the event is already recorded
        // when fire returns and before the unregister.
        dart("yitaction://flutter/hybrid_eventbus", "fire", "{\"refresh\":true}");
        EventBus.getDefault().unregister(subscriber);
        assertEquals(List.of("{\"refresh\":true}"), subscriber.events);
    }

    /**
     * EventBus only finds public subscriber methods, so both the class and onEvent are public.
     */
    public static class Subscriber {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onEvent(JsonEvent event) {
            // Only the raw JSON string of each event is recorded, so the assertion can compare it
            // with the exact text that Dart sent.
            events.add(event.getJsonArgs());
        }
    }

    @Test
    public void lifecycleChannelTellsWhichPageShows() {
        FlutterEngine engine = FlutterPageManager.getInstance().getEngine(RuntimeEnvironment.getApplication());
        List<Object> told = new ArrayList<>();
        // The handler is set on the Dart side before the page opens, so the lifecycle call sent
        // while the page opens is caught.
        new MethodChannel(engine.getDartExecutor().getDartSide(), "yitaction://flutter/lifecycle_channel")
                .setMethodCallHandler((call, result) -> told.add(call.method + " " + call.argument("pageId")));

        YitFlutterActivity page = openTestHome();

        // Exactly one call arrives, onResume, carrying the page's own native id.
        assertEquals(List.of("onResume " + page.getNativePageId()), told);
    }

    @Test
    public void videoViewPlaysPausesAndIsReleasedWhenTold() {
        YitFlutterActivity page = openTestHome();
        FlutterEngine engine = FlutterPageManager.getInstance().getEngine(RuntimeEnvironment.getApplication());
        // create answers with the view id it was given; the viewType selects the video plugin's
        // factory.
        assertEquals(7, dart("flutter/platform_views", "create", map("id", 7, "viewType", "flutter_mvideo_plugin")));
        View view = engine.getPlatformViewsController().getPlatformViewById(7);
        View video = view.findViewById(com.brivivel.flutter_mvideo_plugin.R.id.video_view);
        View loading = view.findViewById(com.brivivel.flutter_mvideo_plugin.R.id.wgt_loading);
        List<Object> told = new ArrayList<>();
        // The plugin reports back to Dart on a channel named after the view id, so this handler
        // records what it tells Dart.
        new MethodChannel(engine.getDartExecutor().getDartSide(), "flutter_mvideo_plugin_7")
                .setMethodCallHandler((call, result) -> told.add(call.method + " " + call.arguments));

        // muted is passed as the string "1"; loading the URL starts playback, hides the loading
        // view and keeps the screen on.
        dart("flutter_mvideo_plugin_7", "loadUrl", map("videoUrl", "https://cdn.shop.example/v/1.mp4", "muted", "1"));
        assertEquals(List.of("onVideoPlayState start"), told);
        assertEquals(View.GONE, loading.getVisibility());
        assertTrue(video.getKeepScreenOn());

        // Pause and resume toggle keep-screen-on, which is how playback state is seen here.
        dart("flutter_mvideo_plugin_7", "onPause", null);
        assertFalse(video.getKeepScreenOn());
        dart("flutter_mvideo_plugin_7", "onResume", null);
        assertTrue(video.getKeepScreenOn());

        // Disposing by id releases the player, so keep-screen-on clears and the controller no
        // longer holds the view.
        dart("flutter/platform_views", "dispose", 7);
        assertFalse(video.getKeepScreenOn());
        assertEquals(null, engine.getPlatformViewsController().getPlatformViewById(7));
    }
}
