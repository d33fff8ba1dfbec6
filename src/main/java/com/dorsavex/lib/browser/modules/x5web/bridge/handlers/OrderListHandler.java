/*
 * Opens the native order list filtered by the page's orderType. A payload that is not a JSON
 * object is ignored.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.OrderNavigator;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;

import org.json.JSONObject;

public class OrderListHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String event, Object data, ResultCallback callback) throws Exception {
        JSONObject json = WebUtil.parseJsonObject(data);

        if (json == null) {
            return;
        }

        // optInt yields 0 when orderType is missing or not numeric, and that 0 is passed on as the
        // status.
        OrderNavigator.openOrderListByStatus(activity, json.optInt("orderType"));
    }
}
