/*
 * Holds the environment table and the host values derived from the selected row. setEnvIndex
 * selects a row, recomputes h5Host and apiHost, turns on debug for any row other than the first,
 * and saves the index to both SharedPreferences and MmkvStore. getEnvIndex reads the saved index
 * back from MmkvStore, initialising it first if needed. It does not apply the index, so the hosts
 * stay on row 0 until setEnvIndex is called.
 */
package com.dorsavex.mobile.app.client.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.milania.utils.MmkvStore;
import com.milania.utils.app.AppUtils;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

public class EnvConfig {
    /**
     * Each row pairs an H5 page host (column 0) with an API host plus gateway path (column 1), and
     * the row number is the environment index.
     */
    public static String[][] hostPairs = {
            {"h5app.shop.example", "api.shop.example/apigw/"},
            {"h5app-i7.shop.example", "api-i7.shop.example/apigw/"},
            {"h5app-stage.shop.example", "api-stage.shop.example/apigw/"},
            {"h5app-i1.shop.example", "api-i1.shop.example/apigw/"},
            {"h5app-i2.shop.example", "api-i2.shop.example/apigw/"},
            {"h5app-i3.shop.example", "api-i3.shop.example/apigw/"},
            {"h5app-i4.shop.example", "api-i4.shop.example/apigw/"},
            {"h5app-i5.shop.example", "api-i5.shop.example/apigw/"},
            {"h5app-i6.shop.example", "api-i6.shop.example/apigw/"},
            {"h5app-i8.shop.example", "api-i8.shop.example/apigw/"},
            {"h5app-i9.shop.example", "api-i9.shop.example/apigw/"},
            {"h5app-i10.shop.example", "api-i10.shop.example/apigw/"},
            {"h5app-i11.shop.example", "api-i11.shop.example/apigw/"},
            {"h5app-i12.shop.example", "api-i12.shop.example/apigw/"},
            {"h5app-i13.shop.example", "api-i13.shop.example/apigw/"},
            {"h5app-i14.shop.example", "api-i14.shop.example/apigw/"},
            {"h5app-i15.shop.example", "api-i15.shop.example/apigw/"},
            {"h5app-i16.shop.example", "api-i16.shop.example/apigw/"},
            {"h5app-f1.shop.example", "api-f1.shop.example/apigw/"},
            {"h5app-t1.shop.example", "api-t1.shop.example/apigw/"},
            {"h5app-s2.shop.example", "api-s2.shop.example/apigw/"}
    };

    public static String platformId = "2";

    /**
     * Starts at 0 and is not loaded from storage at class initialisation.
     */
    public static int envIndex = 0;

    public static int getEnvIndex() {
        if (!MmkvStore.isInitialized()) {
            MmkvStore.initialize(YitBridgeTrojan.getApplicationContext());
        }
        return MmkvStore.getInt("env_host_index", 0);
    }

    /**
     * This and apiHost below are initialised from row 0. Static initialisers run in textual order,
     * so hostPairs must stay declared above them.
     */
    public static String h5Host = "https://" + hostPairs[0][0];

    public static String apiHost = apiHost(0);

    /**
     * The API host of a row. When the system property gateway.url is set (e.g.
     * "http://localhost:8123/"), the row's host path follows that URL instead of "https://", so
     * requests go to that gateway and still name the chosen environment.
     */
    private static String apiHost(int index) {
        String gatewayUrl = System.getProperty("gateway.url");
        return (gatewayUrl == null || gatewayUrl.isEmpty() ? "https://" : gatewayUrl) + hostPairs[index][1];
    }

    @SuppressLint("ApplySharedPref")
    public static void setEnvIndex(int index) {
        AppUtils.appId = platformId;
        envIndex = index;

        // Debug is only ever switched on here, so selecting row 0 again later leaves an earlier
        // true setting in place.
        if (envIndex > 0) {
            BridgeHelper.setDebug(true);
        }

        // An index outside the table throws here, before any field below is changed or anything is
        // saved.
        h5Host = "https://" + hostPairs[envIndex][0];
        apiHost = apiHost(envIndex);

        try {
            SharedPreferences sp = YitBridgeTrojan.getApplicationContext().getSharedPreferences("YitSharedPreferences", Context.MODE_PRIVATE);
            // commit writes synchronously, and any failure is swallowed so that MmkvStore is still
            // written below.
            sp.edit().putInt("env_host_index", index).commit();
        } catch (Exception e) {
            // ignore
        }

        try {
            // getEnvIndex reads only this store, so this write is the one that decides the index
            // seen after a restart.
            MmkvStore.putInt("env_host_index", index);
        } catch (Exception e) {
            // ignore
        }
    }
}
