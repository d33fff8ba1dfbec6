/*
 * Opens customer service with a product attached, using the "desc", "img_url", "item_url" and
 * "price" fields of the request. An absent field, or input that cannot be parsed, becomes an empty
 * string, so the screen still opens without product details. The callback is never used.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.CustomerServiceUtil;

import org.json.JSONObject;

public class CustomServiceHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        JSONObject json = WebUtil.parseJsonObject(data);
        String desc = json == null ? "" : json.optString("desc");
        String img_url = json == null ? "" : json.optString("img_url");
        String item_url = json == null ? "" : json.optString("item_url");
        String price = json == null ? "" : json.optString("price");
        CustomerServiceUtil.openCustomerServiceWithItem(context, price, desc, img_url, item_url);
    }
}
