/*
 * Asks the package manager whether the device declares the camera-flash feature; no camera is
 * opened to check.
 */
package com.dorsavex.lib.modules.qr.util;

import android.content.pm.PackageManager;

/**
 * Whether the device has a camera flash that the scan page can turn on.
 */
public final class FlashSupport {

    public static boolean hasFlashFeature(PackageManager packageManager) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
