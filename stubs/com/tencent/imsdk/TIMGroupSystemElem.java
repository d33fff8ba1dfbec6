// Stands in for the Tencent IM SDK's TIMGroupSystemElem (com.tencent.imsdk; its native core can't load on a desktop JVM):
// a group system message, whose user data the app's server fills.
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {
    private final String groupId;
    private final byte[] userData;

    public TIMGroupSystemElem(String groupId, byte[] userData) {
        type = TIMElemType.GroupSystem;
        this.groupId = groupId;
        this.userData = userData;
    }

    public String getGroupId() {
        return groupId;
    }

    public byte[] getUserData() {
        return userData;
    }
}
