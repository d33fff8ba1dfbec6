/*
 * Keeps lists of URL paths read from the web_support and weex_support sections of
 * live_config.json, and answers whether a URL's path is in the web list. init() registers the
 * config callback. Until that callback has filled webPaths, isWebPath returns false.
 */
package com.milania.common.utils;

import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;

import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebSupportConfig {
    /**
     * Stores only URL.getPath(), so scheme, host and query are dropped, and URLs on different
     * hosts with the same path match.
     */
    private static ArrayList<String> webPaths = new ArrayList<>();
    private static ArrayList<String> weexPaths = new ArrayList<>();

    public static void init() {
        loadSupportPaths();
    }

    private static void loadSupportPaths() {
        YitConfig.getConfig(YitConfig.Type.TEXT, "live_config.json", (ConfigEntry entry) -> {
            JSONObject json = entry.getJsonObject();
            JSONObject webSupport = json.optJSONObject("web_support");
            if (webSupport != null) {
                JSONArray paths = webSupport.optJSONArray("paths");
                // A missing or empty array leaves the earlier list as it is; a non-empty one
                // replaces it.
                if (paths != null && paths.length() > 0) {
                    webPaths.clear();
                    int len = paths.length();
                    for (int i = 0; i < len; i++) {
                        // Entries that do not parse as absolute URLs throw MalformedURLException
                        // and are skipped without a trace.
                        try {
                            webPaths.add(new URL(paths.optString(i)).getPath());
                        } catch (Exception ex) {
                        }
                    }
                }
            }

            JSONObject weexSupport = json.optJSONObject("weex_support");
            if (weexSupport != null) {
                JSONArray paths = weexSupport.optJSONArray("paths");
                if (paths != null && paths.length() > 0) {
                    weexPaths.clear();
                    int len = paths.length();
                    for (int i = 0; i < len; i++) {
                        try {
                            weexPaths.add(new URL(paths.optString(i)).getPath());
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        });
    }

    public static boolean isWebPath(String url) {
        try {
            // Input that cannot be parsed counts as not a web path.
            return webPaths.contains(new URL(url).getPath());
        } catch (Exception ex) {
            return false;
        }
    }
}
