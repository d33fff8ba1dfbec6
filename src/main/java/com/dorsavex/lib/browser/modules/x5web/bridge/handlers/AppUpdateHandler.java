/*
 * Takes an update notice from a page and opens the in-app update screen. The params are parsed as
 * JSON, four fields are copied into a Postcard, and the Postcard is opened on the calling
 * activity. If the params are missing or can't be parsed, the call ends silently and the callback
 * is never invoked, so the page gets no reply.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;

import org.json.JSONObject;

public class AppUpdateHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String actionName, Object params, ResultCallback callback) throws Exception {
        JSONObject jsonObject = WebUtil.parseJsonObject(params);

        if (jsonObject == null) { return; }

        String newVersion = jsonObject.optString("version_name");
        String comments = jsonObject.optString("content");
        String url = jsonObject.optString("link");
        // Only the text "1" forces the update, and a numeric 1 also reads as "1" through
        // optString. A missing field, "0" or "true" leaves the update optional.
        boolean updateForce = "1".equals(jsonObject.optString("is_force_update"));

        Postcard postcard = Navigator.newRequest("https://h5app.shop.example/apponly_updateapp.html");
        postcard.withString("newVersion", newVersion);
        postcard.withString("comments", comments);
        postcard.withString("download_url", url);
        // The flag is sent to the target screen as the string "1" or "0", not as a boolean.
        postcard.withString("force_update", updateForce ? "1" : "0");
        postcard.navigate(activity);
    }
}
