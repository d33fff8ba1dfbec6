/*
 * Collects helpers for the web module: parsing bridge payloads into JSONObject, setting WebView
 * storage and cache from app config, a bridge logger that runs only in debug builds, and string
 * storage in MmkvStore by key.
 */
package com.dorsavex.lib.browser.modules.x5web.c;

import android.content.Context;

import com.tencent.smtt.sdk.WebSettings;
import com.milania.common.config.MineConfigLoader;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.BridgeHelper;

import java.net.URLDecoder;

import org.json.JSONObject;

public class WebUtil {

    /**
     * A JSONObject is copied through its string form. A string that does not start with { is
     * URL-decoded first, so %7B%22a%22%3A1%7D becomes {"a":1}. Any other type, or a blank string,
     * gives null.
     */
    public static JSONObject parseJsonObject(Object json) throws Exception {
        if (json instanceof JSONObject) {
            return new JSONObject(json.toString());
        }
        if (json instanceof String) {
            String jsonStr = json.toString();
            if (!jsonStr.trim().startsWith("{")) {
                jsonStr = URLDecoder.decode(jsonStr, "UTF-8");
            }
            if (!StringUtils.isBlank(jsonStr)) {
                return new JSONObject(jsonStr);
            }
        }
        return null;
    }

    /**
     * Returns an empty string on failure, which configureSettings treats as no cache directory.
     */
    public static String getWebCachePath(Context context) {
        try {
            return context.getApplicationContext().getDir("cache", 0).getAbsolutePath();
        } catch (Exception e) {
            Logger.reportException("WebUtil.getWebCachePath()", e);
            return "";
        }
    }

    public static void logJsBridge(String s) {
        if (BridgeHelper.isDebug()) {
            try {
                // Callback log lines are printed as they are. Others are URL-decoded, so "50% off"
                // is first turned into "50%25 off" and then decodes back to "50% off".
                if (s.contains("jsbrige_callback")) {
                    Logger.info("yt_web", s);
                } else {
                    // escape stray '%' so URLDecoder does not fail on them
                    Logger.info("yt_web", URLDecoder.decode(s.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8"));
                }
            } catch (Exception e) {
                Logger.reportException("WebUtil.logJB()", e);
            }
        }
    }

    /**
     * The Context only gates the call, since values go to MmkvStore; a blank key is ignored.
     */
    public static void saveData(Context context, String key, String value) {
        if (context != null && !StringUtils.isBlank(key)) {
            MmkvStore.putString(key, value);
        }
    }

    public static String loadData(Context context, String key) {
        if (context == null || StringUtils.isBlank(key)) {
            return "";
        }
        return MmkvStore.getString(key, "");
    }


    /**
     * Clears the three keys by storing empty strings instead of removing them.
     */
    public static void clearStorage(Context context) {
        if (context != null) {
            saveData(context, "yitls1", "");
            saveData(context, "yitls2", "");
            saveData(context, "yitls3", "");
        }
    }

    public static void configureSettings(Context context, WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // With web cache turned on, app cache uses the app's cache directory when one exists and
        // is otherwise disabled; with web cache off, app cache is disabled and a different cache
        // mode is set.
        if (MineConfigLoader.getConfig().isOpenWebCache()) {
            String cachePath = getWebCachePath(context);
            if (StringUtils.isBlank(cachePath)) {
                settings.setAppCacheEnabled(false);
            } else {
                settings.setAppCachePath(cachePath);
                settings.setAppCacheEnabled(true);
            }
            settings.setCacheMode(-1);
            return;
        }
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(2);
    }
}
