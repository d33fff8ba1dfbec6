// Stands in for the Tencent IM SDK's TIMElem (com.tencent.imsdk; its native core can't load on a desktop JVM): one element of a message.
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
