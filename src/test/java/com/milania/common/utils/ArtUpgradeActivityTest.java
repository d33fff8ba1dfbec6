/*
 * Checks that a page listed in the app_art_upgrade config starts ArtUpgradeActivity, and that the
 * screen shows the config's title and info. It then checks that tapping download fetches the
 * package and switches the button to its install text. setUp registers OkDownload's content
 * provider and starts an HTTP server on a free loopback port that serves fixed bytes at /app.apk;
 * tearDown stops the server. The test passes the server's URL as mainDownloadUrl, then compares
 * the file written under the cache directory with the served bytes.
 */
package com.milania.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.mobile.app.client.util.DeviceUtils;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.milania.common.R;
import com.milania.common.base.BaseActivity;
import com.milania.utils.app.AppUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * The forced upgrade screen: the app_art_upgrade config names the pages it covers and the package
 * to download.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtUpgradeActivityTest extends FromProgramStart {
    private static final String PAGE = "https://h5app.shop.example/product/12.html";
    private static final byte[] APK = "apk bytes".getBytes();

    private HttpServer files;

    @Before
    public void setUp() throws Exception {
        // Android creates the manifest's providers as the process starts; Robolectric on request.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.dorsavex.art.com.liulishuo.okdownload");

        // Port 0 makes the system pick a free port, read back when the URL is built. A backlog of
        // 0 means the system default.
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/app.apk", exchange -> {
            // The response length is set to the exact byte count, so the client knows where the
            // body ends.
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        files.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for exchanges, freeing the port for the next
        // test.
        files.stop(0);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds of 20 ms real time, about 30 s, each running the main looper's due
        // tasks. It returns quietly on timeout, so callers assert afterwards.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void coveredPageOpensTheUpgradeScreenWhichDownloadsThePackage() throws Exception {
        String apkUrl = "http://localhost:" + files.getAddress().getPort() + "/app.apk";
        // One above the installed version code, so the config offers a newer version; an installed
        // code of 5 gives 6.
        int newer = AppUtils.getVersionCode(RuntimeEnvironment.getApplication()) + 1;
        String config = "{\"mainVersionCode\": \"" + newer + "\", \"mainDownloadUrl\": \"" + apkUrl + "\", \"title\": \"New version\","
                + " \"info\": \"Please upgrade.\", \"pages\": [\"" + PAGE + "\"]}";
        // The config JSON travels as an escaped string value inside the user.getResource answer's
        // keyValue list.
        gateway.answer("user.getResource", "{\"keyValue\": [{\"key\": \"app_art_upgrade\", \"value\": \""
                + config.replace("\"", "\\\"") + "\"}]}");
        // The page checks as it comes to the front.
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class,
                new Intent().putExtra("navigatorPath", PAGE + "?id=12")).setup().get();
        Intent[] started = new Intent[1];
        // A one-slot array lets the lambda keep the intent it took. getNextStartedActivity removes
        // what it returns, so the intent must be kept on the first hit.
        idleUntil(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null);

        assertEquals(ArtUpgradeActivity.class.getName(), started[0].getComponent().getClassName());
        ArtUpgradeActivity screen = Robolectric.buildActivity(ArtUpgradeActivity.class, started[0]).setup().get();
        assertEquals("New version", ((TextView) screen.findViewById(R.id.tv_art_upgrade_title)).getText().toString());
        assertEquals("Please upgrade.", ((TextView) screen.findViewById(R.id.tv_art_upgrade_info)).getText().toString());
        TextView download = screen.findViewById(R.id.tv_art_upgrade_download);
        assertEquals("立即升级", download.getText().toString());

        download.performClick();
        // The button text changing to the install text marks the end of the download; the loop
        // waits for that rather than for a fixed time.
        idleUntil(() -> "立即安装".equals(download.getText().toString()));

        assertEquals("立即安装", download.getText().toString());
        // The package is stored as the MD5 of its URL plus .apk, under an update folder in the
        // cache directory.
        File apk = new File(new File(screen.getCacheDir(), "update"), DeviceUtils.md5(apkUrl) + ".apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }
}
