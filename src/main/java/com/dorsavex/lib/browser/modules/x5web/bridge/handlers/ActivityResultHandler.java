/*
 * Opens a navigator route for a web page and reports that screen's result back. handle reads
 * "path" and an optional "params" object, copies each param onto the Postcard as a string, and
 * starts the route through ActivityResultHelper. When the screen returns, it sends resultCode plus
 * all Intent extras to the callback as one JSON string.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.content.Intent;
import android.os.Bundle;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.activityresult.ActivityResultHelper;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.Logger;

import java.util.Iterator;

import org.json.JSONObject;

public class ActivityResultHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity context, String action, Object data, final ResultCallback result) throws Exception {
        JSONObject jsonObject = WebUtil.parseJsonObject(data);
        // Input that WebUtil cannot turn into a JSONObject ends the call without navigating or
        // answering.
        if (jsonObject == null) return;
        Postcard postcard = Navigator.newRequest(jsonObject.optString("path"));
        JSONObject paramsObj = jsonObject.optJSONObject("params");
        if (paramsObj != null) {
            Iterator<String> it = paramsObj.keys();
            while (it.hasNext()) {// 遍历JSONObject
                String key = it.next();
                // optString turns every value into text, so the number 3 arrives as "3" and a
                // nested object arrives as its JSON text.
                postcard.withString(key, paramsObj.optString(key));
            }
        }

        ActivityResultHelper activityResultHelper = new ActivityResultHelper(context);
        activityResultHelper.startForResult(postcard, new ActivityResultHelper.OnResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                try {
                    if (result != null) {
                        JSONObject json = new JSONObject();
                        json.put("resultCode", resultCode);
                        // A null Intent, or one with no extras, yields just {"resultCode":n}.
                        Bundle bundle = data != null ? data.getExtras() : null;
                        if(bundle != null && bundle.keySet()!=null) {
                            Iterator<String> iterator = bundle.keySet().iterator();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                Object value = bundle.get(key);
                                // An extra with the key "resultCode" overwrites the code put
                                // above, because it is written later.
                                json.put(key, value);
                            }
                        }
                        result.onResult(json.toString());
                    }
                } catch (Exception e) {
                    // A failure while building the JSON is only logged, so the page gets no
                    // answer.
                    Logger.reportException("WebViewActivity.onActivityResult(): ", e);
                }
            }
        });
    }
}
