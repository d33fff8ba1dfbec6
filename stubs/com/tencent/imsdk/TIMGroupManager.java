// Stands in for the Tencent IM SDK's TIMGroupManager (com.tencent.imsdk; its native core can't load on a desktop JVM): keeps
// the groups the logged-in user joined (see TIMManager).
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class TIMGroupManager {
    /** Error code of the SDK for a group the user is not a member of. */
    public static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    final Set<String> joined = new LinkedHashSet<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            manager.fail(callBack, TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupId)) {
            manager.fail(callBack, TIMManager.ERR_INVALID_PARAMETERS, "invalid parameters");
        } else {
            joined.add(groupId);
            manager.main.post(callBack::onSuccess);
        }
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (!joined.remove(groupId)) {
            manager.fail(callBack, ERR_NOT_GROUP_MEMBER, "not a group member");
        } else {
            manager.main.post(callBack::onSuccess);
        }
    }
}
