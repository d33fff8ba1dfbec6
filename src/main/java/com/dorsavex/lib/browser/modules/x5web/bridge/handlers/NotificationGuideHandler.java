/*
 * Shows a guide dialog once, asking the user to turn on notifications while they are off. Whether
 * it was already shown is stored in MmkvStore under a key that includes the app's version name, so
 * each new version can show it once again.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.view.View;

import com.dorsavex.lib.browser.modules.x5web.R;
import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.MmkvStore;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.NotificationUtils;

/**
 * desc   : 开启推送权限指南框
 */
public class NotificationGuideHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String event, Object data, ResultCallback callback) throws Exception {
        if (activity == null) {
            return;
        }

        // 通知弹框
        boolean isEnabled = NotificationUtils.areNotificationsEnabled(activity);
        // The stored flag defaults to true, so a version that never saved it shows the dialog.
        if (!isEnabled && MmkvStore.getBoolean(AppUtils.getVersionName(activity) + "isshowMsgMind", true)) {
            View headView = View.inflate(activity, R.layout.inc_notification_view, null);
            // The first button opens the notification settings and closes the dialog, the second
            // only closes it, and the final false is passed through to showViewDialog.
            activity.showViewDialog(headView, "立即开启", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NotificationUtils.openNotificationSettings(activity);
                    activity.dismissDialog();
                }
            }, "以后再说", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.dismissDialog();
                }
            }, false);
            // The flag is cleared right after the dialog is shown and before any button is
            // pressed, so dismissing it still counts as shown.
            MmkvStore.putBoolean(AppUtils.getVersionName(activity) + "isshowMsgMind", false);
        }
    }
}
