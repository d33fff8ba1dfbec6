/*
 * Opens the system dialer prefilled from a tel: URL, and tells the caller whether it handled the
 * URL.
 */
package com.milania.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneDialUtils {

    /**
     * A "tel:" URL opens the dialer with its number and gives true; any other URL gives false.
     */
    public static boolean dialTelUri(Context context, String url) {
        if (url == null || !url.startsWith("tel:")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        // NEW_TASK lets a context that is not an activity start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
