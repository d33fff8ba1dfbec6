/*
 * Answers a web page's request for facts about the app, the device and the session. handle
 * collects the names listed in the "params" array, adds one JSON entry for each name it
 * recognises, and sends the object to the callback as a string. Unknown names are skipped, and
 * missing or unparsable input produces "{}".
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.content.Context;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.callback.ResultCallback;
import com.milania.common.config.KefuConfigLoader;
import com.milania.common.thirdparty.alipay.AlipayUtils;
import com.milania.common.wechat.WechatUtils;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.DeviceIdentity;
import com.milania.utils.app.NetworkUtils2;
import com.milania.utils.app.NotificationUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppInfoHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        // Names are matched with List.contains, so duplicate names in the request are harmless. A
        // request of ["version","isapp","foo"] yields an object with only "version" and "isapp".
        List<String> keys = new ArrayList<>();
        JSONObject jsonObject = WebUtil.parseJsonObject(data);
        if (jsonObject != null) {
            JSONArray array = jsonObject.optJSONArray("params");
            if (array != null) {
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    keys.add(array.getString(i));
                }
            }
        }
        JSONObject jObj = new JSONObject();
        if (keys.contains("channel")) jObj.put("channel", AppUtils.getChannel(context));
        if (keys.contains("channel_name"))
            jObj.put("channel_name", AppUtils.getMarketChannel(context));
        if (keys.contains("platform")) jObj.put("platform", AppUtils.getPlatform());
        // isapp is always 1, which lets a page tell that it runs inside the app.
        if (keys.contains("isapp")) jObj.put("isapp", 1);
        if (keys.contains("isinstalled_wx"))
            jObj.put("isinstalled_wx", WechatUtils.getApi(context).isWXAppInstalled() ? 1 : 0);
        if (keys.contains("isinstalled_alipay"))
            jObj.put("isinstalled_alipay", AlipayUtils.isAlipayInstalled(context) ? 1 : 0);
        if (keys.contains("version"))
            jObj.put("version", AppUtils.getVersionName(context));
        if (keys.contains("versioncode"))
            jObj.put("versioncode", AppUtils.getVersionCode((Context) context));
        // os_version and android_release both come from AppUtils.getAndroidRelease, so either name
        // gives the same value.
        if (keys.contains("os_version"))
            jObj.put("os_version", AppUtils.getAndroidRelease());
        if (keys.contains("android_release"))
            jObj.put("android_release", AppUtils.getAndroidRelease());
        if (keys.contains("android_sdk_int"))
            jObj.put("android_sdk_int", AppUtils.getAndroidVersion());
        if (keys.contains("deviceid"))
            jObj.put("deviceid", DeviceIdentity.getDeviceId());
        if (keys.contains("appid")) jObj.put("appid", EnvConfig.platformId);
        if (keys.contains("enable_customservice"))
            jObj.put("enable_customservice", KefuConfigLoader.getConfig().isShow() ? 1 : 0);
        if (keys.contains("device_model"))
            jObj.put("device_model", AppUtils.getMobileModel());
        if (keys.contains("isnotifications"))
            jObj.put("isnotifications", NotificationUtils.areNotificationsEnabled(context) ? 1 : 0);
        if (keys.contains("apn"))
            jObj.put("apn", NetworkUtils2.getDetailNetWorkName());
        if (keys.contains("isLogin"))
            jObj.put("isLogin", AppSession.getInstance().isLoggedIn());
        if (keys.contains("isVip"))
            jObj.put("isVip", AppSession.getInstance().isVip());
        // The callback is optional; without one, the lookups still run but nothing is returned.
        if (result != null) result.onResult(jObj.toString());
    }
}
