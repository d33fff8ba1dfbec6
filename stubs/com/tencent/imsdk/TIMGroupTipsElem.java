// Stands in for the Tencent IM SDK's TIMGroupTipsElem (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

public class TIMGroupTipsElem extends TIMElem {
    public TIMGroupTipsElem() {
        type = TIMElemType.GroupTips;
    }
}
