/*
 * Opens the system app-details settings screen for this app's own package. When the user returns,
 * it answers the page with the current notification permission state: 1 if enabled, 0 if not.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.activityresult.ActivityResultHelper;
import com.milania.utils.app.NotificationUtils;

/**
 * @description APP设置相关处理
 */
public class AppSettingsHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String event, Object data, ResultCallback callback) throws Exception {
        if (activity == null) {
            return;
        }
        //应用详情
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        // The result code and Intent from the settings screen are ignored. The permission is
        // checked afresh on return because the user may have changed it there.
        new ActivityResultHelper(activity).startForResult(intent, new ActivityResultHelper.OnResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                // 获取通知权限结果
                if (callback != null) {
                    boolean permission = NotificationUtils.areNotificationsEnabled(activity);
                    callback.onResult(permission ? 1 : 0);
                }
            }
        });
    }
}
