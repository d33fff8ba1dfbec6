/*
 * Turns platform connectivity signals into NetworkChangedEvent posts on the default EventBus, but
 * only when the active network type differs from the last one posted. registerNetworkListener
 * hooks, once per process, either a NetworkCallback on API 21 and above or a CONNECTIVITY_ACTION
 * receiver on older versions, both on the application context. Every hook funnels into
 * notifyNetworkChanged, which ignores what the signal carries and re-reads the type on a worker
 * thread. lastNetworkType is the only state those runs share, guarded by the class lock.
 */
package com.milania.common.utils;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.NetworkStateUtils;
import com.milania.utils.event.NetworkChangedEvent;
import com.milania.yitbridge.YitBridgeTrojan;

import org.greenrobot.eventbus.EventBus;

public class NetworkMonitor {

    /**
     * Set after the first call so repeated calls add no second callback or receiver.
     */
    private static boolean registered;
    /**
     * -1 before any reading, so the first type read is posted unless it is -1 as well.
     */
    private static int lastNetworkType = -1;

    static void notifyNetworkChanged() {
        postNetworkState();
    }

    public static void registerNetworkListener() {
        if (!registered) {
            if (Build.VERSION.SDK_INT >= 21) {
                NetworkChangeCallback networkChangeReceiver = new NetworkChangeCallback();
                // Only networks with internet capability over Wi-Fi or cellular transport reach
                // the callback.
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();
                ConnectivityManager cm = (ConnectivityManager) YitBridgeTrojan.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // With no ConnectivityManager returned, nothing is registered on this path.
                if (cm != null) {
                    cm.registerNetworkCallback(request, networkChangeReceiver);
                }
            } else {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                ConnectivityReceiver networkReceiver = new ConnectivityReceiver();
                YitBridgeTrojan.getApplicationContext().registerReceiver(networkReceiver, filter);
            }
            registered = true;
        }
    }

    // 网络类型变化时才发送事件
    private static void postNetworkState() {
        // Callbacks can fire many times for one change. The type is read off the caller's thread
        // and compared with the last one, one check at a time, so repeats post nothing.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (NetworkMonitor.class) {
                    int type = NetworkStateUtils.getActiveNetworkType(YitBridgeTrojan.getApplicationContext());
                    if (type != lastNetworkType) {
                        lastNetworkType = type;
                        EventBus.getDefault().post(new NetworkChangedEvent(type));
                    }
                }
            }
        });
    }

    private static class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the analytics auto-track helper before it is handled here.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            String action = intent.getAction();
            // Only the connectivity action triggers a re-read; other actions are ignored.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                NetworkMonitor.notifyNetworkChanged();
            }
        }
    }

    /**
     * Each callback passes its arguments to super and otherwise only triggers a re-read;
     * postNetworkState filters out the repeats.
     */
    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private static class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            NetworkMonitor.notifyNetworkChanged();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            NetworkMonitor.notifyNetworkChanged();
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
            NetworkMonitor.notifyNetworkChanged();
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
            NetworkMonitor.notifyNetworkChanged();
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            NetworkMonitor.notifyNetworkChanged();
        }
    }
}
