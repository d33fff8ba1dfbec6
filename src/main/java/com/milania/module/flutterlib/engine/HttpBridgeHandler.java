/*
 * Serves HTTP request settings to Flutter over the http method channel: host, agent, app, user and
 * device identity, version, headers and tracking parameters. setupHttpChannel stores a referer URL
 * and registers a handler. That handler answers a single name from the fixed list through
 * resolveValue, or answers getHttpParams with a map holding every listed name and its value.
 * Values are read when each call arrives, so they follow the current session, top activity and
 * tracker state.
 */
package com.milania.module.flutterlib.engine;

import android.app.Activity;
import android.text.TextUtils;

import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.base.app.StoreIdStore;
import com.milania.common.tracking.Tracker;
import com.milania.common.utils.UrlUtil;
import com.milania.common.utils.ActivityStack;
import com.milania.common.utils.DeviceTagUtil;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.DeviceIdentity;
import com.milania.yitbridge.YitBridgeTrojan;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpBridgeHandler {
    /**
     * Holds the absolute form of the URL passed to setupHttpChannel; when it is blank,
     * getRefererUrl falls back to navigation state.
     */
    private String refererUrl;

    /**
     * Builds tracking and attribution parameters under underscore-prefixed keys. Each value is
     * added only when it is non-empty, except _pvid, which is added whenever a top activity
     * exists.
     */
    private HashMap<String, String> getCommonParams() {
        HashMap<String, String> params = new HashMap<>();

        String spms = Tracker.getSpms();
        String src = AppSession.getInstance().getSrc();
        String utm_source = AppSession.getInstance().getUtmSource();
        String utm_medium = AppSession.getInstance().getUtmMedium();
        String utm_campaign = AppSession.getInstance().getUtmCampaign();
        String utm_content = AppSession.getInstance().getUtmContent();
        String utm_term = AppSession.getInstance().getUtmTerm();

        String channel = AppSession.getInstance().getChannel();
        String storeId = StoreIdStore.getStoreId();
        String appMarket = AppUtils.getChannel(YitBridgeTrojan.getApplicationContext());
        // An empty or null discount level becomes an empty string, which the check below then
        // leaves out of the map.
        String discountLevel = !TextUtils.isEmpty(AppSession.getInstance().getUserVipInfo().discountLevel) ? AppSession.getInstance().getUserVipInfo().discountLevel : "";

        if (!TextUtils.isEmpty(Tracker.getActionId())) {
            params.put("_action_id", Tracker.getActionId());
        }

        if (!TextUtils.isEmpty(discountLevel)) {
            params.put("_dlv", discountLevel);
        }

        if (!TextUtils.isEmpty(spms)) {
            params.put("_spms", spms);
        }
        if (!TextUtils.isEmpty(src)) {
            params.put("_src", src);
        }
        if (!TextUtils.isEmpty(utm_source)) {
            params.put("_utm_source", utm_source);
        }

        Activity activity = ActivityStack.INSTANCE.getTopActivity();
        if (activity != null) {
            params.put("_pvid", DeviceTagUtil.getDeviceTag(activity));
        }

        if (!TextUtils.isEmpty(utm_medium)) {
            params.put("_utm_medium", utm_medium);
        }
        if (!TextUtils.isEmpty(utm_campaign)) {
            params.put("_utm_campaign", utm_campaign);
        }
        if (!TextUtils.isEmpty(utm_content)) {
            params.put("_utm_content", utm_content);
        }
        if (!TextUtils.isEmpty(utm_term)) {
            params.put("_utm_term", utm_term);
        }

        if (!TextUtils.isEmpty(channel)) {
            params.put("_channel", channel);
        }
        if (!TextUtils.isEmpty(storeId)) {
            params.put("_store_id", storeId);
        }
        if (!TextUtils.isEmpty(appMarket)) {
            params.put("_app_market", appMarket);
        }

        return params;
    }


    /**
     * Both headers are always set; the referer is passed through UrlUtil.dropLongQueryValues
     * first.
     */
    private Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("androidvname", AppUtils.getAndroidRelease());
        headers.put("referer", UrlUtil.dropLongQueryValues(getRefererUrl()));
        return headers;
    }

    /**
     * Picks the referer in this order: the stored URL when it is not blank, else the navigator
     * path of a top BaseActivity, else the navigator's current path.
     */
    private String getRefererUrl() {
        if(!StringUtils.isBlank(refererUrl)){
            return refererUrl;
        }
        Activity topActivity = ActivityStack.INSTANCE.getTopActivity();
        if(topActivity instanceof BaseActivity) {
            return ((BaseActivity) topActivity).getNavigatorPath();
        }
        return Navigator.getCurrentPath();
    }



    public void setupHttpChannel(FlutterEngine flutterEngine, String url) {
        this.refererUrl = UrlUtil.toAbsoluteUrl(url);
        // These names are both the single-value methods Flutter may call and the keys of the
        // getHttpParams map. A new name also needs a case in resolveValue, or it resolves to an
        // empty string.
        List<String> methods = Arrays.asList("getApiHost",
                "getHttpAgent",
                "getAppId",
                "getUserId",
                "getUserToken",
                "getDeviceId",
                "getDeviceToken",
                "getDeviceSecret",
                "getVersionCode",
                "getVersionName",
                "getHeaders",
                "getCommonParams");
        new MethodChannel(flutterEngine.getDartExecutor(), "yitaction://flutter/http")
                .setMethodCallHandler((methodCall, result) -> {
                    if (methods.contains(methodCall.method)) {
                        result.success(resolveValue(methodCall.method));
                    }else if (methodCall.method.equals("getHttpParams")) {
                        HashMap<String, Object> map = new HashMap<>();
                        // Every listed name is resolved afresh, so the map matches what separate
                        // calls would return at this moment.
                        for (String method : methods) {
                            map.put(method, resolveValue(method));
                        }
                        result.success(map);
                    }
                });
    }

    private Object resolveValue(String method) {
        // The empty string is the result for any name without a case below.
        Object value = "";
        switch (method) {
            case "getApiHost":
                // The suffix m.api is joined to the configured host with no separator added.
                value = EnvConfig.apiHost + "m.api";
                break;
            case "getHttpAgent":
                value = AppUtils.getHttpAgent();
                break;
            case "getAppId":
                value = EnvConfig.platformId;
                break;
            case "getUserId":
                value = AppSession.getInstance().getUserLoginInfo().userId;
                break;
            case "getUserToken":
                value = AppSession.getInstance().getUserLoginInfo().userToken;
                break;
            case "getDeviceId":
                value = DeviceIdentity.getDeviceId();
                break;
            case "getDeviceToken":
                value = DeviceIdentity.getDeviceToken();
                break;
            case "getDeviceSecret":
                value = DeviceIdentity.getDeviceSecret();
                break;
            case "getVersionCode":
                value = AppUtils.getVersionCode(YitBridgeTrojan.getApplicationContext());
                break;
            case "getVersionName":
                value = AppUtils.getVersionName(YitBridgeTrojan.getApplicationContext());
                break;
            // getHeaders and getCommonParams return maps, so Flutter receives nested maps for
            // these two names.
            case "getHeaders":
                value = getHeaders();
                break;
            case "getCommonParams":
                value = getCommonParams();
                break;
        }
        return value;
    }
}
