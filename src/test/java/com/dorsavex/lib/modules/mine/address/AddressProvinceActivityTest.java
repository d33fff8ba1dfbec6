/*
 * Robolectric tests for the region picker. A loopback HTTP server serves a small region table, and
 * the scripted resource answer points the picker's config key at it. The tests then tap through
 * the province, city and district pages, checking the JSON result handed back to the caller and
 * the refusal of a province that has no cities.
 */
package com.dorsavex.lib.modules.mine.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.milania.common.base.BaseActivity;
import com.milania.common.modules.address.AddressPicker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;
import com.dorsavex.art.Waiting;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The region picker, opened by the address picker's route: province, city and district are
 * chosen page by page from the region table that the remote config names.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressProvinceActivityTest extends FromProgramStart {
    public static class HostActivity extends BaseActivity {
    }

    /**
     * Two provinces: one with a single city and two districts, and one with no cities list at all,
     * for the refusal case.
     */
    private static final byte[] REGIONS = ("[{\"id\":31,\"name\":\"上海\",\"type\":2,\"cities\":[{\"id\":321,\"name\":\"上海市\",\"type\":3,"
            + "\"regions\":[{\"id\":2817,\"name\":\"静安区\",\"type\":4},{\"id\":2820,\"name\":\"徐汇区\",\"type\":4}]}]},"
            + "{\"id\":35,\"name\":\"海外\",\"type\":2}]").getBytes(StandardCharsets.UTF_8);

    private HttpServer files;

    @Before
    public void setUp() throws Exception {
        // Registers the download library's content provider so that it exists before the picker
        // fetches the table.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.dorsavex.art.com.liulishuo.okdownload");
        // Port 0 lets the system choose a free port; the real port is read back when the config
        // URL is built.
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/region.json", exchange -> {
            // The exact byte length is sent so that the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, REGIONS.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(REGIONS);
            }
        });
        files.start();
        // The config answer maps the address key to the local server's URL.
        gateway.answer("user.getResource", "{\"keyValue\":[{\"key\":\"user_address_url\",\"value\":\"http://localhost:"
                + files.getAddress().getPort() + "/region.json\"}]}");
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port before the next test.
        files.stop(0);
    }

    private static AddressProvinceActivity openPicker() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        AddressPicker.openProvincePicker(host, null, 7);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AddressProvinceActivity page = Robolectric.buildActivity(AddressProvinceActivity.class, intent).setup().get();
        // The first province label appears only after the downloaded table has been parsed.
        Waiting.untilWithClock(() -> findText(page.getWindow().getDecorView(), "上海") != null);
        return page;
    }

    private static void tap(Activity page, String text) throws InterruptedException {
        Waiting.untilWithClock(() -> findText(page.getWindow().getDecorView(), text) != null);
        ((View) findText(page.getWindow().getDecorView(), text).getParent()).performClick();
        // Idling lets the next page show before the following tap searches for its text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void provinceCityAndDistrictComeBackToTheCaller() throws Exception {
        AddressProvinceActivity page = openPicker();

        tap(page, "上海");
        tap(page, "上海市");
        tap(page, "徐汇区");

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The result arrives as a JSON string extra. region_id holds the province id 31, while the
        // district keys hold the district that was tapped.
        JSONObject result = new JSONObject(shadowOf(page).getResultIntent().getStringExtra("ssqjson"));
        assertEquals(31, result.getInt("region_id"));
        assertEquals("上海市", result.getString("city_text"));
        assertEquals(2820, result.getInt("district_id"));
        assertEquals("徐汇区", result.getString("district_text"));
    }

    @Test
    public void aProvinceWithoutCitiesCannotBeChosen() throws Exception {
        AddressProvinceActivity page = openPicker();

        tap(page, "海外");

        assertEquals("此项不可选择", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // No result is set, so the page keeps the default canceled code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    private static TextView findText(View view, String text) {
        // Unlike the other helpers, this one skips views that are not shown, so a label left on an
        // earlier page cannot be matched again.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
