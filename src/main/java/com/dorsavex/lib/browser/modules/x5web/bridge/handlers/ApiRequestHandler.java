/*
 * Forwards a request described by the page's JSON to PaymentApi.sendRequest and relays the outcome
 * through the callback. A success passes the response string through unchanged. A failure becomes
 * a small JSON object with errCode and errMsg.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.activity.WebViewActivity;
import com.dorsavex.lib.browser.modules.x5web.b.PaymentApi;
import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;

import org.json.JSONObject;

public class ApiRequestHandler extends AbstractJsHandler {
    @Override
    public void handle(final BaseActivity activity, String event, Object data, final ResultCallback callback) throws Exception {
        JSONObject json = WebUtil.parseJsonObject(data);

        // A payload that does not parse as a JSON object is dropped without sending any reply.
        if (json == null) {
            return;
        }

        if (activity != null) {
            PaymentApi.sendRequest(json, new EmptyCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    if (callback == null) {
                        return;
                    }
                    callback.onResult(response);
                }

                @Override
                public void onFailed(SimpleMsg msg) {
                    // Code -300 closes the hosting WebViewActivity and sends no reply. In any
                    // other activity it falls through to the normal error reply.
                    if (msg.getCode() == -300) {
                        if (activity instanceof WebViewActivity) {
                            activity.finish();
                            return;
                        }
                    }
                    if (callback == null) {
                        return;
                    }
                    // JSONObject.quote adds the quotes and escapes the message, so the reply stays
                    // valid JSON; for example, code 500 with message timeout gives
                    // {"errCode":500,"errMsg":"timeout"}.
                    callback.onResult("{\"errCode\":" + msg.getCode() + ",\"errMsg\":"
                            + JSONObject.quote(msg.getMessage()) + "}");
                }
            });
        }
    }
}
