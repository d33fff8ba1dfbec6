/*
 * Reports the type of the connected network from ConnectivityManager, collapsing every no-network
 * case to -1.
 */
package com.milania.utils.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkStateUtils {

    /**
     * The ConnectivityManager.TYPE_* of the active network, or -1 when none is connected.
     */
    public static int getActiveNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting also gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
