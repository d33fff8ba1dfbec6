/*
 * Exercises the ad resource manager against a local HTTP server that serves image bytes and
 * records monitor hits, while the gateway answers resource content. Each test prefetches a
 * resource's materials, waits until its first image file is saved, and then asks for ads. A launch
 * resource rotates through its materials. A shown and clicked ad reports exposure and click and
 * uses up its display window. A not-interested report reaches the gateway and removes the ad.
 */
package com.milania.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity;
import com.milania.resource.ad.AdPrefs;
import com.milania.resource.widgets.YitAdLayout;
import com.sun.net.httpserver.HttpServer;
import com.dorsavex.art.Waiting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import gateway.GatewayStandIn;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest extends FromProgramStart {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /** Serves the material images and the monitor links, and records every path asked for. */
    private HttpServer media;
    /**
     * The server's handler threads append to this list while the test thread reads it, hence a
     * copy-on-write list.
     */
    private final List<String> mediaHits = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 takes the default.
        media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        media.createContext("/", exchange -> {
            mediaHits.add(exchange.getRequestURI().toString());
            // Every path, images and monitor links alike, gets the same PNG with status 200.
            exchange.sendResponseHeaders(200, PNG.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PNG);
            }
        });
        media.start();
    }

    @After
    public void tearDown() {
        media.stop(0);
    }

    private String mediaUrl(String path) {
        return "http://" + media.getAddress().getHostString() + ":" + media.getAddress().getPort() + path;
    }

    private String material(String id, int windowSize, int maxWindowFreq) {
        // The start and end times are local time at second resolution, one hour either side of
        // now, so the material is live for the whole test.
        long now = System.currentTimeMillis();
        SimpleDateFormat wire = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // For example, material("m1", 24, 1) gives a window size of 24 with a maximum of one
        // showing in it; minInterval is always 0 here.
        return "{\"materialId\":\"" + id + "\",\"materialAttrObjectName\":\"launchScreenMaterialContent\",\"deliveryType\":\"INNER\","
                + "\"startTime\":\"" + wire.format(new Date(now - 3600_000)) + "\",\"endTime\":\"" + wire.format(new Date(now + 3600_000)) + "\","
                + "\"launchScreenMaterialContent\":{\"imgUrl\":\"" + mediaUrl("/" + id + ".png") + "\"},"
                + "\"exposureMonitorLink\":\"" + mediaUrl("/exposure?mid=" + id) + "\","
                + "\"clickMonitorLink\":\"" + mediaUrl("/click?mid=" + id) + "\","
                + "\"displayStrategyEntity\":{\"windowSize\":" + windowSize + ",\"maxWindowFreq\":" + maxWindowFreq
                + ",\"minInterval\":0}}";
    }

    /** Answers the resource with the materials and prefetches it until its first image is in. */
    private void prefetch(String resourceId, String... materials) {
        // Sets the content call's answer to a single entity with this resource id and these
        // materials.
        gateway.answer("urdm.getResourceContent", "{\"resourceContentEntityList\":[{\"resourceId\":\"" + resourceId
                + "\",\"materialEntityList\":[" + String.join(",", materials) + "]}]}");
        ResourceManager.getInstance().prefetch(resourceId);
        // A saved filename for the resource is the sign that at least one image has finished
        // downloading.
        Waiting.until(() -> !TextUtils.isEmpty(AdPrefs.getFilename(RuntimeEnvironment.getApplication(), resourceId)));
    }

    private static Api_URDM_ResourceContentEntity getAd(String resourceId) {
        List<Api_URDM_ResourceContentEntity> got = new ArrayList<>();
        // getAd delivers through a callback, and the first delivery is read right after the call,
        // so the callback must already have run; when there is no ad it delivers null.
        ResourceManager.getInstance().getAd(resourceId, got::add);
        return got.get(0);
    }

    @Test
    public void prefetchedLaunchAdsTakeTurns() {
        prefetch("190613000745", material("a", -1, -1), material("b", -1, -1), material("c", -1, -1));
        // The first recorded content request must name the resource in its request param.
        assertTrue(calls("urdm.getResourceContent").get(0).params.get("request").contains("190613000745"));

        List<String> shown = new ArrayList<>();
        // Four requests over three materials; each ad returned carries a single material.
        for (int i = 0; i < 4; i++) {
            Api_URDM_ResourceContentEntity ad = getAd("190613000745");
            assertEquals(1, ad.materialEntityList.size());
            shown.add(ad.materialEntityList.get(0).materialId);
        }
        // The first three cover a, b and c in any order, and the fourth repeats the first, so the
        // rotation wraps around.
        assertEquals(Set.of("a", "b", "c"), new HashSet<>(shown.subList(0, 3)));
        assertEquals(shown.get(0), shown.get(3));
    }

    @Test
    public void shownAdReportsImpressionAndClickAndCountsTowardsItsWindow() {
        // A window of 24 with at most one showing, so one showing uses the ad up.
        prefetch("190410000430", material("m1", 24, 1));
        Api_URDM_ResourceContentEntity ad = getAd("190410000430");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YitAdLayout layout = new YitAdLayout(activity);
        activity.setContentView(layout);
        layout.setAdCreativeInfoList(ad);
        // Idling after binding lets posted layout and display work run before the touch.
        shadowOf(Looper.getMainLooper()).idle();
        // A down and an up at the same point, 10 ms apart, make a tap.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // Monitor hits reach the media server asynchronously, so the test waits until both paths
        // have arrived.
        Waiting.until(() -> mediaHits.contains("/exposure?mid=m1") && mediaHits.contains("/click?mid=m1"));
        // With its one allowed showing spent, the resource has no ad left and the callback gets
        // null.
        assertNull(getAd("190410000430"));
    }

    @Test
    public void notInterestedReportsTheMaterialAndDropsTheAd() {
        prefetch("190410000427", material("n1", -1, -1));

        // The gateway call carries the resource id under pageId, next to the material id.
        ResourceManager.getInstance().reportMaterial("190410000427", "n1");
        Waiting.until(() -> !calls("urdm.notInterestMaterial").isEmpty());
        GatewayStandIn.Call call = calls("urdm.notInterestMaterial").get(0);
        assertEquals("190410000427", call.params.get("pageId"));
        assertEquals("n1", call.params.get("materialId"));
        assertNull(getAd("190410000427"));
    }
}
