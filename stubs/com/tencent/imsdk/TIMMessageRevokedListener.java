// Stands in for the Tencent IM SDK's TIMMessageRevokedListener (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

public interface TIMMessageRevokedListener {
    void onMessageRevoked(TIMMessageLocator locator);
}
