// Stands in for the Tencent IM SDK's TIMMessageLocator (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

public class TIMMessageLocator {
}
