/*
 * Echoes a VIP purchase result from the page back to it. When the result reports success, it asks
 * the session to post a logout event. The reply is the parsed params re-serialised, or "{}" when
 * they are missing, unparsable or parsing throws.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.Logger;

import org.json.JSONObject;

public class VipBuyCallbackHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String actionName, Object params, ResultCallback callback) throws Exception {
        String result = "{}";

        try {
            JSONObject jsonObject = WebUtil.parseJsonObject(params);

            if (jsonObject != null) {
                result = jsonObject.toString();

                int success = jsonObject.optInt("success");
                // Only a success of 1 posts the event. optInt gives 0 for a missing or non-numeric
                // field, and it also converts a string "1" to 1.
                if (success == 1) {
                    AppSession.getInstance().postLogoutEvent();
                }
            }
        } catch (Exception e) {
            Logger.reportException("YITWebViewClient.yit_vip_buy_callback", e);
        }

        // The callback is answered even when parsing failed, so a page that supplied one always
        // receives a JSON object string.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
