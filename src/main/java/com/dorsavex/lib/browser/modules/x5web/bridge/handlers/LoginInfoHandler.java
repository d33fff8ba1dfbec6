/*
 * Returns the stored login JSON to the page, with the first "content" entry rewritten to carry the
 * current VIP and user info from AppSession. When the user is logged out, or on any failure, the
 * page receives the literal string "null". Without a callback, nothing is read.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.m.app.client.api.resp.Api_USER_LoginInfoResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_VipInfo;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginInfoHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String actionName, Object params, ResultCallback callback) throws Exception {
        if (callback == null) { return; }

        if (AppSession.getInstance().isLoggedIn()) {
            try {
                // The stored value is expected to be an object whose "content" array holds the
                // login response as a JSON string at index 0. An empty stored string makes the
                // JSONObject constructor throw, and the catch answers "null".
                JSONObject jsonObject = new JSONObject(MmkvStore.getString("V1_LOGIN_JSON", ""));

                JSONArray array = jsonObject.optJSONArray("content");
                if (array != null && array.length() > 0) {
                    String json = array.optString(0);
                    if (!StringUtils.isBlank(json)) {
                        // Parses the first entry, replaces vipInfo by passing the session's VIP
                        // info through serialize and deserialize, and replaces userInfo with the
                        // session's object.
                        Api_USER_LoginInfoResp loginInfoResp = Api_USER_LoginInfoResp.deserialize(json);
                        if (loginInfoResp != null) {
                            loginInfoResp.vipInfo = Api_USER_VipInfo.deserialize(AppSession.getInstance().getUserVipInfo().vipInfo.serialize());
                            loginInfoResp.userInfo = AppSession.getInstance().getUserInfo();

                            // Index 0 now holds a JSONObject, so the reply carries a nested object
                            // where the store held a string. Other entries and fields pass through
                            // unchanged. If content is missing or empty, the stored JSON is sent
                            // as it is.
                            array.put(0, new JSONObject(loginInfoResp.serialize().toString()));
                        }
                    }
                }

                callback.onResult(jsonObject.toString());
            } catch (Exception e) {
                Logger.reportException("LoginInfoHandler", e);
                callback.onResult("null");
            }
        } else {
            callback.onResult("null");
        }
    }
}
