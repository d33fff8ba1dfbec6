// Stands in for the Tencent IM SDK's TIMUserStatusListener (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
