// Stands in for the Tencent IM SDK's TIMManager (com.tencent.imsdk; served as an AAR whose core is native and can't load on
// a desktop JVM). The IM service itself is not rebuilt: this keeps the SDK's state on the device side (initialised,
// logged-in user, joined groups, listeners) and answers on the main thread as the SDK does. The service's side is one
// entry, deliverGroupSystemMessage, through which a run or a test hands a group system message to the app.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMManager {
    /** Error codes of the SDK: not initialised, not logged in, invalid parameters. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    final Handler main = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /** The logged-in user's identifier, "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (sdkConfig == null) {
            fail(callBack, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        } else if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            fail(callBack, ERR_INVALID_PARAMETERS, "invalid parameters");
        } else {
            loginUser = identifier;
            main.post(() -> {
                callBack.onSuccess();
                if (userConfig.connectionListener != null) {
                    userConfig.connectionListener.onConnected();
                }
            });
        }
    }

    public void logout(TIMCallBack callBack) {
        if (TextUtils.isEmpty(loginUser)) {
            fail(callBack, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = "";
        TIMGroupManager.getInstance().joined.clear();
        main.post(callBack::onSuccess);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * The IM service's side: a group system message with the given user data reaches the message listeners on the main
     * thread when the logged-in user is in that group. False when nobody in this app would receive it.
     */
    public boolean deliverGroupSystemMessage(String groupId, byte[] userData) {
        if (TextUtils.isEmpty(loginUser) || !TIMGroupManager.getInstance().joined.contains(groupId)) {
            return false;
        }
        TIMMessage message = new TIMMessage();
        message.addElement(new TIMGroupSystemElem(groupId, userData));
        main.post(() -> {
            for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
                if (listener.onNewMessages(Collections.singletonList(message))) {
                    break;
                }
            }
        });
        return true;
    }

    boolean isLoggedIn() {
        return !TextUtils.isEmpty(loginUser);
    }

    void fail(TIMCallBack callBack, int code, String desc) {
        main.post(() -> callBack.onError(code, desc));
    }
}
