// Stands in for the Tencent IM SDK's TIMConversationType (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
