/*
 * Builds a per-object tag from the device id, simple class name and hash code, or "Unknown" for
 * null.
 */
package com.milania.common.utils;

import com.milania.utils.app.DeviceIdentity;

public class DeviceTagUtil {
    public static String getDeviceTag(Object activity) {
        if (activity != null) {
            return DeviceIdentity.getDeviceId() + "_" + activity.getClass().getSimpleName() + "@" + activity.hashCode();
        }
        return "Unknown";
    }
}
