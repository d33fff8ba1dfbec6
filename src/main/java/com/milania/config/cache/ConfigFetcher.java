/*
 * Fetches remote config text in three ways: a plain HTTP GET for HTML pages, and two gateway API
 * calls, for config values and for resources, that parse their responses the same way. Every
 * method catches any exception, reports it through Logger and returns an empty string, so callers
 * treat "" as "no remote data". The two API methods use a RequestFacade registered with
 * BridgeHelper when there is one. Each then returns the value of the first entry whose "key"
 * equals the requested string.
 */
package com.milania.config.cache;

import android.text.TextUtils;

import com.dorsavex.m.app.client.ApiClient;
import com.dorsavex.mobile.app.client.util.OkHttpProvider;
import com.dorsavex.m.app.client.facade.bridge.RequestFacade;
import com.milania.config.request.ConfigValueListRequest;
import com.milania.config.request.ResourceRequest;
import com.milania.utils.Logger;
import com.milania.yitbridge.BridgeHelper;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFetcher {

    public static String fetchHtml(String url) {
        if(TextUtils.isEmpty(url)) return "";

        try {
            OkHttpClient.Builder client = OkHttpProvider.getOkHttpClient().newBuilder();
            // The builder is a copy of the shared client's settings, so turning off its cache here
            // leaves the shared client unchanged. The page then is not served from OkHttp's cache.
            client.cache(null);
            Request.Builder b = new Request.Builder();
            b.url(url);
            Response r = null;
            r = client.build().newCall(b.build()).execute();
            // A non-2xx status and a null body both fall through to the empty-string return.
            if(r.isSuccessful()) {
                ResponseBody body = r.body();
                if(body != null) {
                    return new String(body.bytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            Logger.reportException("com.milania.config.model.ConfigEntry.getHtml(" + url + ")", e);
        }
        return "";
    }

    /**
     * keyList is sent as the single element of a JSON array, and it is also compared whole with
     * each returned key. A value is found only if some entry's key equals the full string.
     */
    public static String fetchConfigValue(String keyList) {
        try {
            ConfigValueListRequest request = new ConfigValueListRequest(keyList);
            RequestFacade facade = BridgeHelper.getService(RequestFacade.class);
            // A RequestFacade registered through the bridge takes priority, and a plain ApiClient is
            // the fallback.
            if (null == facade) {
                facade = new ApiClient();
            }
            String responseStr = facade.getMethodNames(request);
            Logger.debug(":devuser:config:网络请求===" + responseStr);
            // The expected shape is {"content":[{"keyValue":[{"key":..., "value":...}]}]}, and
            // only the first element of content is searched.
            JSONObject jsonObject = new JSONObject(responseStr);
            JSONArray array = jsonObject.optJSONArray("content");
            if(array != null && array.length() > 0) {
                // If content[0] is not an object, optJSONObject returns null and the
                // NullPointerException is caught below, which yields "".
                JSONArray keyValueList = array.optJSONObject(0).optJSONArray("keyValue");
                if(keyValueList != null) {
                    int count = keyValueList.length();
                    for(int i = 0; i < count; i ++){
                        JSONObject keyValue = keyValueList.optJSONObject(i);
                        if(keyValue != null && keyList.equals(keyValue.optString("key"))) {
                            // The first matching entry wins. A match that has no "value" gives "".
                            return keyValue.optString("value", "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.reportException("com.milania.config.model.ConfigEntry.getResourceJSON()", e);
        }
        return "";
    }

    /**
     * Follows the same flow and parsing as fetchConfigValue, but builds a ResourceRequest, so the
     * call also carries the app version and sends resourceIds as given rather than wrapped in an
     * array.
     */
    public static String fetchResource(String resourceIds) {
        try {
            ResourceRequest request = new ResourceRequest(resourceIds);
            RequestFacade facade = BridgeHelper.getService(RequestFacade.class);
            if (null == facade) {
                facade = new ApiClient();
            }
            String responseStr = facade.getMethodNames(request);
            Logger.debug(":devuser:config:网络请求===" + responseStr);
            JSONObject jsonObject = new JSONObject(responseStr);
            JSONArray array = jsonObject.optJSONArray("content");
            if(array != null && array.length() > 0) {
                JSONArray keyValueList = array.optJSONObject(0).optJSONArray("keyValue");
                if(keyValueList != null) {
                    int count = keyValueList.length();
                    for(int i = 0; i < count; i ++){
                        JSONObject keyValue = keyValueList.optJSONObject(i);
                        if(keyValue != null && resourceIds.equals(keyValue.optString("key"))) {
                            return keyValue.optString("value", "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.reportException("com.milania.config.model.ConfigEntry.getResourceJSON()", e);
        }
        return "";
    }

}
