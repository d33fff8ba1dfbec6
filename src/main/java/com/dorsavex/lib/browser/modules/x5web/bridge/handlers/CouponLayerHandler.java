/*
 * Shows or hides the activity's coupon layer for a web page. When "isShow" is true, the coupon is
 * shown on the activity first, then the visible flag is set to match. A missing or non-boolean
 * "isShow" counts as false.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;

import org.json.JSONObject;

public class CouponLayerHandler extends AbstractJsHandler {

    @Override
    public void handle(final BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        JSONObject jStr = WebUtil.parseJsonObject(data);
        if (jStr != null) {
            boolean isShow = jStr.optBoolean("isShow");
            if (isShow) context.getCouponUtils().showCouponOnActivity(context);
            context.getCouponUtils().setCouponVisible(isShow);
        }
    }
}
