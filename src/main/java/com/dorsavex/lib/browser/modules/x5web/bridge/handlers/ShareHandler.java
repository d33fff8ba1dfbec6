/*
 * Opens the share panel configured by the page and tells the page which channel was used when the
 * panel is dismissed. The payload is read with Gson into Api_SHARE_PageConfig and passed with an
 * activity to OrderNavigator.share. When isFlutter is set, the top BaseActivity on the stack is
 * used, and the raw data is parsed directly.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.app.Activity;

import com.google.gson.JsonSyntaxException;
import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.OrderNavigator;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.http.ShareCallbackRegistry;
import com.milania.common.utils.ActivityStack;
import com.milania.utils.GsonUtil;

import org.json.JSONObject;

public class ShareHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String event, Object data, final ResultCallback callback) throws Exception {
        JSONObject json = WebUtil.parseJsonObject(data);
        if (json == null) {
            return;
        }
        // flutter 下改用栈顶的 activity
        Activity topActivity = ActivityStack.INSTANCE.getTopActivity();
        BaseActivity currentActivity = activity;
        boolean needChangeActivity = json.optBoolean("isFlutter");
        if (needChangeActivity && topActivity instanceof BaseActivity) {
            currentActivity = (BaseActivity) topActivity;
        }
        // isFlutter为true时，data 按字符串处理
        String value = json.optBoolean("isFlutter") ? (String) data : String.valueOf(json);
        Api_SHARE_PageConfig apiSHAREPageConfig = null;
        try {
            // Malformed JSON leaves the config null, and that null is still passed to
            // OrderNavigator.share.
            apiSHAREPageConfig = GsonUtil.getGsonClient().fromJson(value, Api_SHARE_PageConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        OrderNavigator.share(currentActivity, apiSHAREPageConfig, new ShareCallbackRegistry.ShareCallback() {
            @Override
            public void onDismiss(String channel) {
                if (callback != null) {
                    // Every dismiss reports isSuccess "1"; for channel X the reply is
                    // {"isSuccess":"1","channel":"X"}. The start, fail and success events send
                    // nothing.
                    callback.onResult("{\"isSuccess\":\"1\",\"channel\":\"" + channel + "\"}");
                }
            }

            @Override
            public void onStart(String channel) {}

            @Override
            public void onFail(String channel) {}

            @Override
            public void onSuccess(String channel) {}


        });
    }
}
