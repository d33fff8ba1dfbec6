package com.milania.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.config.entry.ConfigEntry;
import com.milania.utils.MmkvStore;
import com.milania.yitbridge.YitBridgeTrojan;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YitConfigTest {
    private GatewayStandIn gateway;

    @Before
    public void setUp() throws Exception {
        gateway = new GatewayStandIn().start();
        System.setProperty("gateway.url", gateway.url());
        YitBridgeTrojan.init(RuntimeEnvironment.getApplication());
        // A user who agreed to the privacy policy in an earlier run; requests wait for that.
        MmkvStore.putBoolean2("privacy_dialog_v2", true);
        // The API host is read when an environment is chosen, so choosing one picks up this stand-in.
        EnvConfig.setEnvIndex(0);
    }

    @After
    public void tearDown() {
        gateway.close();
        System.clearProperty("gateway.url");
    }

    private static String keyValue(String key, String value) {
        return "{\"keyValue\":[{\"key\":\"" + key + "\",\"value\":\"" + value + "\"}]}";
    }

    @Test
    public void textAnswersFromGatewayResource() {
        gateway.answer("user.getResource", keyValue("user_address_url", "https://cdn.example/region.json"));

        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "user_address_url");

        assertEquals("https://cdn.example/region.json", entry.getContent());
        GatewayStandIn.Call call = gateway.calls().get(0);
        assertEquals("user.getResource", call.method);
        assertEquals("user_address_url", call.params.get("keyList"));
    }

    @Test
    public void abtestValueReachesCallbackOnMainThread() throws Exception {
        gateway.answer("config.getConfigValueList", keyValue("IgnoreAdUrl.json", "{\\\"IgnoreAdUrl\\\":[]}"));
        List<String> loaded = new ArrayList<>();

        YitConfig.getConfig(YitConfig.Type.ABTEST, "IgnoreAdUrl.json", entry -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            loaded.add(entry.getContent());
        });
        for (int i = 0; i < 100 && loaded.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("{\"IgnoreAdUrl\":[]}"), loaded);
        assertEquals("[\"IgnoreAdUrl.json\"]", gateway.calls().get(0).params.get("keyList"));
    }

    /** Waits until the entry's remote fetch has finished, whatever it returned. */
    private static void awaitRemote(ConfigEntry entry) throws InterruptedException {
        for (int i = 0; i < 100 && !entry.toString().contains("remoteInited=true"); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void assetAnswersFirstThenGatewayValueReplacesIt() throws Exception {
        gateway.answer("user.getResource", keyValue("share_dialog_type_is_fragment", "true"));

        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment");

        assertEquals("false", entry.getContent());
        awaitRemote(entry);
        assertEquals("true", YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment").getContent());
    }

    @Test
    public void assetStaysWhenGatewayHasNoValueForKey() throws Exception {
        gateway.answer("user.getResource", keyValue("share_dialog_type", "true"));

        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment");
        awaitRemote(entry);

        assertEquals("false", YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment").getContent());
        assertEquals(1, gateway.calls().size());
    }

    @Test
    public void assetStaysWhenGatewayFails() throws Exception {
        gateway.close();

        ConfigEntry entry = YitConfig.getConfig(YitConfig.Type.TEXT, "share_dialog_type_is_fragment");
        awaitRemote(entry);

        assertEquals("false", entry.getContent());
    }
}
