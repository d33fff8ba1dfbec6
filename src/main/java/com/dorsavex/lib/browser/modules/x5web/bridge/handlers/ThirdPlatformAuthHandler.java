/*
 * Runs a WeChat or Weibo login for a web page through a separate login page and returns the
 * outcome. handle maps the "platform" name to a thirdType of 1 or 2, opens the login route for a
 * result, and answers with a JSON object holding "openid" and "accessToken". Any other platform,
 * unparsable input or a missing callback makes the call do nothing.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.app.Activity;
import android.content.Intent;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.activityresult.ActivityResultHelper;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPlatformAuthHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity context, String action, Object data, final ResultCallback result) throws Exception {
        JSONObject jsonObject = WebUtil.parseJsonObject(data);
        // Because a null callback is rejected here, the result listener below can call result
        // without checking it.
        if (jsonObject == null || result == null) return;
        String platform = jsonObject.optString("platform");
        if ("wechat".equals(platform) ||
                "weibo".equals(platform)) {
            int type = "wechat".equals(platform) ? 1 : 2;
            Postcard postcard = Navigator.newRequest("https://h5app.store.example/apponly_thirdlogin.html");
            postcard.withBoolean("needResult", true);
            postcard.withInt("thirdType", type);

            ActivityResultHelper activityResultHelper = new ActivityResultHelper(context);
            activityResultHelper.startForResult(postcard, new ActivityResultHelper.OnResultCallback() {
                @Override
                public void onResult(int resultCode, Intent data) {
                    JSONObject json = new JSONObject();
                    // Only RESULT_OK with non-blank "type" and "token" extras counts as success. A
                    // cancel, a missing Intent or a blank extra all fall through to the empty
                    // answer below.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String token = data.getStringExtra("token");
                        String type = data.getStringExtra("type");
                        if (!StringUtils.isBlank(type) && !StringUtils.isBlank(token)) {
                            try {
                                // The returned "type" extra is reported under "openid", and
                                // "token" under "accessToken".
                                json.put("openid", type);
                                json.put("accessToken", token);
                                result.onResult(json.toString());
                                // The return keeps the fallback from sending a second answer. If a
                                // put fails, the fallback answer is sent instead.
                                return;
                            } catch (JSONException e) {
                                Logger.reportException("ThirdPlatformAuthHandler()", e);
                            }
                        }
                    }
                    try {
                        json.put("openid", "");
                        json.put("accessToken", "");
                        // A failed or cancelled login is answered with
                        // {"openid":"","accessToken":""}, so the page still gets both keys.
                        result.onResult(json.toString());
                    } catch (JSONException e) {
                        Logger.reportException("ThirdPlatformAuthHandler()", e);
                    }
                }
            });
        }
    }
}
