/*
 * Checks that the home screen's update check does not stop at an upgrade prompt when the upgrade
 * config names the installed version, and instead goes on to the startup ad step. The test builds
 * the config entry and gives it to the gateway as its answer to the config list call. It then sets
 * the first-install flag, starts HomeActivity, and polls until that flag flips to false.
 */
package com.milania.module.shell.updateapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milania.utils.MmkvStore;
import com.milania.utils.app.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update check that the home page runs when it opens, against the stand-in's upgrade config. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest extends FromProgramStart {

    @Test
    public void configNamingTheCurrentVersionGoesOnToTheStartupAdStep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int current = AppUtils.getVersionCode(app);
        // Both version codes below equal the installed one, so the installed app is behind neither
        // the forced nor the latest version.
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("forceUpgradeVersionCode", current);
        upgrade.addProperty("versionCode", current);
        upgrade.addProperty("newVersion", "2.3.0");
        upgrade.addProperty("downloadUrl", "https://cdn.shop.example/yt_update/art.apk");
        JsonObject entry = new JsonObject();
        entry.addProperty("key", "yit_app_upgrade");
        // The upgrade JSON travels as a string value inside the keyValue entry, not as a nested
        // object.
        entry.addProperty("value", upgrade.toString());
        JsonArray keyValue = new JsonArray();
        keyValue.add(entry);
        JsonObject content = new JsonObject();
        content.add("keyValue", keyValue);
        // This is registered before the home screen is built, so the screen's config request
        // receives this upgrade entry.
        gateway.answer("config.getConfigValueList", content.toString());
        // Left by the first launch after an install; the startup ad step clears it instead of
        // showing an ad.
        MmkvStore.putString("isFirstInstallOrUpdateApp", "true");

        Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        // Polls up to 1500 times at 10 ms, about 15 seconds, and drains the main looper each round
        // so work posted back to the main thread gets to run.
        for (int i = 0; i < 1500 && !"false".equals(MmkvStore.getString("isFirstInstallOrUpdateApp", "")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("false", MmkvStore.getString("isFirstInstallOrUpdateApp", ""));
    }
}
