/*
 * Clears the app session when the page asks to log out, then answers {"success":1}. The session is
 * cleared before the reply is built. A callback must be supplied, because it is invoked directly.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.callback.ResultCallback;

import org.json.JSONObject;

public class LogoutHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String actionName, Object params, ResultCallback callback) throws Exception {
        AppSession.getInstance().clearSession();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("success", 1);
        callback.onResult(jsonObject.toString());
    }
}
