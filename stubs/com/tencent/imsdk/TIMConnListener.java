// Stands in for the Tencent IM SDK's TIMConnListener (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
