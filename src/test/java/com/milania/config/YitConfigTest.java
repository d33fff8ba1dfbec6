/*
 * Robolectric tests for YitConfig lookups against the gateway answers recorded by the base class.
 * TEXT keys are fetched through user.getResource and ABTEST keys through
 * config.getConfigValueList, with the key sent in keyList. A key that has a bundled asset value
 * answers from the asset at once. The asset value is replaced only when the gateway returns a
 * value for that exact key. Tests poll with sleeps because the remote fetch finishes on another
 * thread.
 */
package com.milania.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.milania.config.entry.ConfigEntry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YitConfigTest extends FromProgramStart {

    /**
     * The key and value are inserted unescaped, so a value that contains quotes must arrive
     * already escaped.
     */
    private static String keyValue(String key, String value) {
        return "{\"keyValue\":[{\"key\":\"" + key + "\",\"value\":\"" + value + "\"}]}";
    }

    /** How many resource calls asked for this key. */
    private static long resourceCalls(String key) {
        // Matches a keyList equal to the bare key, which is the TEXT request form; ABTEST requests
        // send a JSON array instead.
        return calls("user.getResource").stream().filter(call -> key.equals(call.params.get("keyList"))).count();
    }

    /** The start loads this ABTEST key itself, so its answer is there before the start. */
    @BeforeClass
    public static void answerTheStartsAbtest() {
        // The escaped quotes keep the value a JSON string nested inside the answer.
        gateway.answer("config.getConfigValueList", keyValue("IgnoreAdUrl.json", "{\\\"IgnoreAdUrl\\\":[]}"));
    }

    @Test
    public void textAnswersFromGatewayResource() {
        gateway.answer("user.getResource", keyValue("user_address_url", "https://cdn.example/region.json"));

        // This key has no asset value, so the first read already carries the gateway's answer
        // after a single request.
        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "user_address_url");

        assertEquals("https://cdn.example/region.json", entry.getContent());
        assertEquals(1, resourceCalls("user_address_url"));
    }

    @Test
    public void abtestValueReachesCallbackOnMainThread() throws Exception {
        List<String> loaded = new ArrayList<>();
        // A key the start doesn't load, so this test's call is the one that fetches it.
        gateway.answer("config.getConfigValueList", keyValue("probe_ab.json", "{\\\"on\\\":1}"));

        // The callback checks that it runs on the main looper; the loop waits at most 300 × 50 ms,
        // about 15 s.
        YitConfig.getConfig(YitConfig.Type.ABTEST, "probe_ab.json", entry -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            loaded.add(entry.getContent());
        });
        for (int i = 0; i < 300 && loaded.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("{\"on\":1}"), loaded);
        assertEquals(1, calls("config.getConfigValueList").stream()
                .filter(call -> "[\"probe_ab.json\"]".equals(call.params.get("keyList"))).count());
    }

    /** Waits until the entry's remote fetch has finished, whatever it returned. */
    private static void awaitRemote(ConfigEntry entry) throws InterruptedException {
        // Reads the remoteInited flag from the entry's toString and gives up after about 15 s even
        // if it never appears.
        for (int i = 0; i < 300 && !entry.toString().contains("remoteInited=true"); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void assetAnswersFirstThenGatewayValueReplacesIt() throws Exception {
        gateway.answer("user.getResource", keyValue("share_dialog_type_is_fragment", "true"));

        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment");

        // The asset value answers first, before the remote fetch finishes.
        assertEquals("false", entry.getContent());
        awaitRemote(entry);
        assertEquals("true", YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment").getContent());
    }

    @Test
    public void assetStaysWhenGatewayHasNoValueForKey() throws Exception {
        // The answer names a different key, so nothing in it matches and the asset value is kept.
        gateway.answer("user.getResource", keyValue("share_dialog_type", "true"));

        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment");
        awaitRemote(entry);

        assertEquals("false", YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment").getContent());
        assertEquals(1, resourceCalls("share_dialog_type_is_fragment"));
    }

    @Test
    public void assetStaysWhenGatewayFails() throws Exception {
        // A body that is not JSON makes the fetch fail, and the asset value stays.
        gateway.rawBody("<html>busy</html>");

        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment");
        awaitRemote(entry);

        assertEquals("false", entry.getContent());
    }
}
