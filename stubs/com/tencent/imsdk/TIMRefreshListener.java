// Stands in for the Tencent IM SDK's TIMRefreshListener (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
