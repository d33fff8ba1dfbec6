// Stands in for the Tencent IM SDK's TIMMessageListener (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** True when the listener consumed the batch. */
    boolean onNewMessages(List<TIMMessage> messages);
}
