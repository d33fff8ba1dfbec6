// Stands in for the MSA device-identifier SDK (com.bun.miitmdid.core.MdidSdkHelper), which needs a phone maker's id service.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Entry point of the SDK. No phone maker's identifier service runs here, so a call with a
 * certificate answers that the device is not supported.
 */
public class MdidSdkHelper {
    private static String cert;

    /**
     * Keeps the app's certificate text.
     *
     * @return false when the text is empty
     */
    public static boolean InitCert(Context context, String certText) {
        cert = certText;
        return certText != null && !certText.isEmpty();
    }

    /**
     * Asks for the identifiers. The listener is not called: the result comes back as a code only.
     *
     * @return 1008616 when no certificate was given, else 1008612 (device not supported)
     */
    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        if (cert == null || cert.isEmpty()) {
            return 1008616;
        }
        return 1008612;
    }
}
