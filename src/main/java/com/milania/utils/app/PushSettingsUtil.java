package com.milania.utils.app;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 推送设置
 */
public class PushSettingsUtil {

    /**
     * Whether the user lets this app post notifications.
     */
    public static boolean getPushSettings(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
