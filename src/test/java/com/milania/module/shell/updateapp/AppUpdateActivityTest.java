/*
 * Serves the APK from a local HTTP server and drives the update screen from both of its entry
 * points. Through the config gateway, a forced update found by home's first check opens the
 * screen, downloads with visible progress and writes the file into the cache. Through the web
 * bridge route, an optional update opens with decoded text and can be closed, which finishes the
 * screen. Each test gets its own server, started in setUp and stopped in tearDown.
 */
package com.milania.module.shell.updateapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.mobile.app.client.util.DeviceUtils;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.milania.common.R;
import com.milania.navigator.Navigator;
import com.milania.utils.app.AppUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The update screen that the update check and the web bridge open with apponly_updateapp.html.
 * The check runs once at a time per process: the check's own test goes first, before another
 * screen's first resume starts one that outlives its test.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest extends FromProgramStart {
    /**
     * The bytes that the server sends and the test expects to find in the saved file.
     */
    private static final byte[] APK = "apk bytes".getBytes();

    /**
     * Created per test on a free loopback port.
     */
    private HttpServer files;
    /**
     * The download URL, built from the port that the server was given.
     */
    private String apkUrl;

    @Before
    public void setUp() throws Exception {
        // Android creates the manifest's providers as the process starts, and its disk has room;
        // Robolectric on request.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.dorsavex.art.com.liulishuo.okdownload");
        // Reports 1024 free and available blocks for the cache directory, so a free-space check
        // sees room.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 1024, 1024, 1024);
        // Port 0 picks a free port and backlog 0 uses the system default; only loopback is bound.
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers as a file server does, HEAD (which the downloader asks for the size) included.
        files.createContext("/art.apk", exchange -> {
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().add("Content-Length", String.valueOf(APK.length));
                // -1 sends the headers with no body, as HEAD requires; the length header still
                // tells the size.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                return;
            }
            // The known length gives a fixed-length response, and try-with-resources closes the
            // body stream, which ends the exchange.
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        files.start();
        // The URL uses localhost while the server binds the loopback address.
        apkUrl = "http://localhost:" + files.getAddress().getPort() + "/art.apk";
    }

    @After
    public void tearDown() {
        files.stop(0);
    }

    /**
     * Each round sleeps 20 ms of real time so download threads can run, then advances the main
     * looper 100 ms so posted and delayed UI work runs; at most 1500 rounds, about 30 s real.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Depth-first join of every TextView's text, each followed by '|', so tests can search a whole
     * dialog for a phrase.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void forcedUpdateFromTheCheckDownloadsWithProgressThenOffersInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One above the installed version code, so both the forced and the normal upgrade
        // thresholds are newer; installed 10 gives 11.
        int newer = AppUtils.getVersionCode(app) + 1;
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("forceUpgradeVersionCode", newer);
        upgrade.addProperty("versionCode", newer);
        upgrade.addProperty("newVersion", "2.4.0");
        upgrade.addProperty("comments", "修复已知问题");
        upgrade.addProperty("downloadUrl", apkUrl);
        JsonObject entry = new JsonObject();
        entry.addProperty("key", "yit_app_upgrade");
        entry.addProperty("value", upgrade.toString());
        JsonArray keyValue = new JsonArray();
        keyValue.add(entry);
        JsonObject content = new JsonObject();
        content.add("keyValue", keyValue);
        // The config answer nests the upgrade JSON as a string value under the yit_app_upgrade
        // key, so it is encoded twice.
        gateway.answer("config.getConfigValueList", content.toString());

        // The home page checks for updates when it first shows.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        Intent[] started = new Intent[1];
        // The intent is stored as it is read because getNextStartedActivity removes it and cannot
        // be asked again.
        idleUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(AppUpdateActivity.class.getName(), started[0].getComponent().getClassName());
        // Building the screen from that intent is what shows the update dialog.
        Robolectric.buildActivity(AppUpdateActivity.class, started[0]).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.update_comment_item_list)).getText().toString());
        // A forced update has no close button and Back leaves it up.
        assertEquals(View.GONE, dialog.findViewById(R.id.close).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The update button starts the download.
        dialog.findViewById(R.id.button).performClick();
        // A percentage shows straight after the tap.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("%"));
        // The finished text may appear in a newer dialog, so the latest dialog is read each round.
        idleUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下载完成，请立即安装"));

        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下载完成，请立即安装"));
        // The file is saved under the cache's update folder, named by the MD5 of the download URL
        // plus .apk.
        File apk = new File(new File(app.getCacheDir(), "update"), DeviceUtils.md5(apkUrl) + ".apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateFromTheWebBridgeCanBeClosedAndClosesTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // force_update "0" makes the update optional, so a close button is offered.
        Navigator.newRequest("https://h5app.shop.example/apponly_updateapp.html")
                .withString("newVersion", "2.4.0").withString("comments", "a%2Bb").withString("download_url", apkUrl)
                .withString("force_update", "0").navigate(app);
        AppUpdateActivity screen = Robolectric.buildActivity(AppUpdateActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text arrives URL-encoded.
        assertEquals("a+b", ((TextView) dialog.findViewById(R.id.update_comment_item_list)).getText().toString());
        // The desc view stays hidden here.
        assertEquals(View.GONE, dialog.findViewById(R.id.desc).getVisibility());
        dialog.findViewById(R.id.close).performClick();
        // Idling runs the work that the close tap posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // Closing the dialog also finishes the screen behind it.
        assertTrue(screen.isFinishing());
    }
}
