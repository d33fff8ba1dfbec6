/*
 * Handles a page reporting an expired login. If the session still reports logged in, it shows a
 * toast and clears the session; it then always starts the login flow. The page learns the outcome
 * through LoginCheckCallback.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.LoginNavigator;
import com.milania.common.utils.ToastUtils;

public class LoginExpireHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String actionName, Object params, ResultCallback callback) throws Exception {
        // When the user is already logged out, the login flow starts without a toast and the
        // session is left alone.
        if (AppSession.getInstance().isLoggedIn()) {
            if (activity != null) {
                ToastUtils.showToast(activity, "登录信息失效，请重新登录");
            }

            AppSession.getInstance().clearSession();
        }

        LoginNavigator.login(activity, null, new LoginCheckCallback(callback));
    }

}
