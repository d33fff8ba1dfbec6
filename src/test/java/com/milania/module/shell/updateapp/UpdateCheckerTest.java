package com.milania.module.shell.updateapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milania.utils.MmkvStore;
import com.milania.utils.app.AppUtils;

import gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update check that the home page runs when it opens, against the stand-in's upgrade config. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private GatewayStandIn gateway;

    @Before
    public void setUp() throws Exception {
        gateway = new GatewayStandIn().start();
        System.setProperty("gateway.url", gateway.url());
        // A user who agreed to the privacy policy in an earlier run; requests wait for that.
        MmkvStore.putBoolean2("privacy_dialog_v2", true);
        EnvConfig.setEnvIndex(0);
    }

    @After
    public void tearDown() {
        gateway.close();
        System.clearProperty("gateway.url");
    }

    @Test
    public void configNamingTheCurrentVersionGoesOnToTheStartupAdStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int current = AppUtils.getVersionCode(app);
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("forceUpgradeVersionCode", current);
        upgrade.addProperty("versionCode", current);
        upgrade.addProperty("newVersion", "2.3.0");
        upgrade.addProperty("downloadUrl", "https://cdn.shop.example/yt_update/art.apk");
        JsonObject entry = new JsonObject();
        entry.addProperty("key", "yit_app_upgrade");
        entry.addProperty("value", upgrade.toString());
        JsonArray keyValue = new JsonArray();
        keyValue.add(entry);
        JsonObject content = new JsonObject();
        content.add("keyValue", keyValue);
        gateway.answer("config.getConfigValueList", content.toString());
        // Left by the first launch after an install; the startup ad step clears it instead of
        // showing an ad.
        MmkvStore.putString2("isFirstInstallOrUpdateApp", "true");

        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        for (int i = 0; i < 300 && !"false".equals(MmkvStore.getString2("isFirstInstallOrUpdateApp", "")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("false", MmkvStore.getString2("isFirstInstallOrUpdateApp", ""));
    }
}
