/*
 * Sends analytics events through SensorsDataAPI after building their properties. Caller parameters
 * are merged with global overrides set through putOverride, the current page URL is filled in when
 * absent, and attribution fields from AppSession are appended. In debug builds, each event is also
 * logged and flushed at once.
 */
package com.milania.common.utils;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.milania.common.base.app.AppSession;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.page.PageManager;
import com.milania.yitbridge.BridgeHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 埋点工具类
 */
public class StatTracker {
    private static LruCache<String, Long> unique = new LruCache<>(100);
    private static final HashMap<String, String> overrideParams = new HashMap<>();

    public static void track(@NonNull String eventName) {
        track(eventName, null);
    }

    public static void track(@NonNull String eventName, Map<String, String> eventParams) {
        if (StringUtils.isBlank(eventName)) {
            return;
        }

        JSONObject properties = new JSONObject();
        try {
            // 事件参数，overrideParams中的值优先
            if (eventParams != null && eventParams.size() > 0) {
                for (Map.Entry<String, String> entry : eventParams.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Overrides apply only to keys the caller passed, and they win even when
                    // empty, so an empty override drops that key: params a=1 with override a=2
                    // send a=2.
                    if (overrideParams.containsKey(key)) {
                        value = overrideParams.get(key);
                    }
                    if (!TextUtils.isEmpty(value)) {
                        properties.put(key, value);
                    }
                }
            }

            // Fills page_url from PageManager when the caller gave none or an empty one.
            if (!(properties.has("page_url") && !TextUtils.isEmpty(properties.optString("page_url")))) {
                String curPageUrl = PageManager.INSTANCE.getCurrentPageUrl();
                if (!TextUtils.isEmpty(curPageUrl)) {
                    properties.put("page_url", curPageUrl);
                }
            }

            // org.json's put removes the key when the value is null, so a missing utm value is
            // simply left out.
            properties.put("utm_source", AppSession.getInstance().getUtmSource());
            properties.put("utm_medium", AppSession.getInstance().getUtmMedium());
            properties.put("utm_content", AppSession.getInstance().getUtmContent());

        } catch (Exception e) {
            // A JSON error only stops further properties from being added; the event is still sent
            // with whatever was collected.
            e.printStackTrace();
        }

        SensorsDataAPI.sharedInstance().track(eventName, properties);

        if (BridgeHelper.isDebug()) {
            Logger.debug("神策日志：" + eventName + "=====" + properties.toString());
            SensorsDataAPI.sharedInstance().flush();
        }
    }

    public static void putOverride(String key, String value) {
        overrideParams.put(key, value);
    }

    public static void flush(){
        SensorsDataAPI.sharedInstance().flush();
    }
}
