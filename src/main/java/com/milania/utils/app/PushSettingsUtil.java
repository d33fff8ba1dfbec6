package com.milania.utils.app;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The device's notification setting for this app.
 */
public class PushSettingsUtil {

    /**
     * True when the user allows this app's notifications in the system settings.
     */
    public static boolean getPushSettings(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
