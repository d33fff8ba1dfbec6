/*
 * Shows the share dialog for an entity named by type and entityId in the page's JSON, through the
 * ShareDialogLauncher service looked up via BridgeHelper. When the payload sets isFlutter and the
 * top of the activity stack is a BaseActivity, the dialog is shown on that activity instead of the
 * one that received the call.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.app.Activity;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.callback.ShareDialogLauncher;
import com.milania.common.utils.ActivityStack;
import com.milania.yitbridge.BridgeHelper;

import org.json.JSONObject;

public class EntityDetailHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String event, Object data, final ResultCallback callback) throws Exception {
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
        String type = json.optString("type");
        String entityId = json.optString("entityId");
        // When no launcher service is registered, the call has no visible effect, and no reply
        // goes back through the callback in either case.
        ShareDialogLauncher shareDialogLauncher = BridgeHelper.getService(ShareDialogLauncher.class);
        if (shareDialogLauncher != null) {
            shareDialogLauncher.showShare(currentActivity, type, entityId);
        }
    }
}
