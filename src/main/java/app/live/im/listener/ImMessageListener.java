/*
 * Callback contract for batches of new messages and group tip events from the Tencent IM SDK.
 */
package app.live.im.listener;

import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

public interface ImMessageListener {
    void onNewMessages(List<TIMMessage> msgs);

    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
