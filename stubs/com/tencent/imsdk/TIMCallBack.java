// Stands in for the Tencent IM SDK's TIMCallBack (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
