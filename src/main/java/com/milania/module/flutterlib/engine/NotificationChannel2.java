/*
 * Registers a notification channel handler: enable answers whether the app's notifications are on,
 * and open shows the system notification settings.
 */
package com.milania.module.flutterlib.engine;

import com.milania.utils.app.NotificationUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class NotificationChannel2 {


    /**
     * 系统通知渠道
     * 设置 open  打开系统通知设置列表页
     * @param flutterEngine
     */
    public static void setupNotificationChannel(FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor(), "yitaction://flutter/notification").setMethodCallHandler((call, result) -> {
            // Method names are compared case-insensitively, so Enable or OPEN match too.
            if ("enable".equalsIgnoreCase(call.method)) {
                // The setting is checked against the application context on each call, so the
                // answer reflects the current system setting.
                boolean enable = NotificationUtils.areNotificationsEnabled(YitBridgeTrojan.getApplicationContext());
                result.success(enable);
            } else if ("open".equalsIgnoreCase(call.method)) {
                NotificationUtils.openNotificationSettings(YitBridgeTrojan.getApplicationContext());
            }
        });
    }

}
