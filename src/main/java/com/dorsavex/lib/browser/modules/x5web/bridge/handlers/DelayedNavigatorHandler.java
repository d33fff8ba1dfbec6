/*
 * Asks UserProfileHelper to check its profile popup for the current activity's navigator path,
 * passing whether "isdelay" in the request is "1". The check is posted to the main thread. A null
 * activity skips everything, and the callback is never called.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.UserProfileHelper;
import com.milania.utils.ThreadUtils;

import org.json.JSONObject;

public class DelayedNavigatorHandler extends AbstractJsHandler {

    @Override
    public void handle(final BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        if (context != null) {
            JSONObject jsonObject = WebUtil.parseJsonObject(data);
            // getString returns the value as text, so the number 1 also matches. A missing
            // "isdelay" throws, and JsBridge then answers "error".
            final boolean isDelay = "1".equals(jsonObject.getString("isdelay"));
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    UserProfileHelper.checkProfilePopup(context, context.getNavigatorPath(), isDelay);
                }
            });
        }
    }
}
