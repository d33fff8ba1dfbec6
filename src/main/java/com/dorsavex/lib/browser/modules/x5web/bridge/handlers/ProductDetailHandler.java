/*
 * Shows a poster share for the product given by spuId, through the PosterShareLauncher service
 * found via BridgeHelper. When isFlutter is set and the top of the activity stack is a
 * BaseActivity, the share is shown there instead of on the calling activity.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.app.Activity;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.PosterShareLauncher;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.ActivityStack;
import com.milania.yitbridge.BridgeHelper;

import org.json.JSONObject;

public class ProductDetailHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String event, Object data, final ResultCallback callback)
            throws Exception {
        JSONObject json = WebUtil.parseJsonObject(data);
        if (json == null) {
            return;
        }
        // flutter 下改用栈顶的 activity
        Activity topActivity = ActivityStack.INSTANCE.getTopActivity();
        BaseActivity currentActivity = activity;
        boolean needChangeActivity = json.optBoolean("isFlutter");
        if (needChangeActivity && topActivity instanceof BaseActivity) {
            currentActivity = (BaseActivity) topActivity;
        }
        // A missing or non-numeric spuId becomes 0 through optInt. The remaining arguments are
        // passed as an empty string and two zeros.
        int spuId = json.optInt("spuId");
        PosterShareLauncher posterShareLauncher = BridgeHelper.getService(PosterShareLauncher.class);
        if (posterShareLauncher != null) {
            posterShareLauncher.showPosterShare(currentActivity, spuId, "", 0, 0);
        }
    }
}
