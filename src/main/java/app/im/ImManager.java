/*
 * Keeps one process-wide IM facade over TIMManager and TIMGroupManager. On the main process only,
 * init configures the SDK from manifest metadata and installs a user config whose callbacks fan
 * out to listener lists held here. It also registers a single SDK message listener that forwards
 * to the registered ImMessageListeners. Login, logout, join and quit wrap the SDK calls and
 * consult or update ImLoginManager and ImGroupManager, which decide whether a logout or quit goes
 * ahead. The listener lists are plain ArrayLists, filled by the add and remove methods and read
 * from SDK callbacks.
 */
package app.im;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.milania.common.utils.MetaDataUtils;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.BridgeHelper;

import app.live.im.listener.ImMessageListener;

import java.util.ArrayList;
import java.util.List;

public class ImManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static ImManager instance;

    private static final String TAG = "IMPlugin";

    private ImManager() {
    }

    /**
     * The unsynchronized null check skips the lock once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each building an instance.
     */
    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    //region 登录模块 LoginManager
    public String getLoginUser() {
        return TIMManager.getInstance().getLoginUser();
    }
    //endregion

    //region 初始化
    private void initSdk(Context context) {
        // The app id is read from manifest metadata, with the debug or release key chosen by
        // BridgeHelper.isDebug. It is then parsed to an int for TIMSdkConfig.
        String appid = MetaDataUtils.getMetaDataWithoutPrefix(context, "yitlive", BridgeHelper.isDebug() ? "YIT_LIVE_APP_ID_DEBUG" : "YIT_LIVE_APP_ID");
        Logger.logDebug(TAG, "init appid from metadata:" + appid);
        TIMSdkConfig config = new TIMSdkConfig(StringUtils.toInt(appid));
        // Debug builds route SDK log lines into Logger and turn on log printing, at a different
        // log level than release builds.
        if (BridgeHelper.isDebug()) {
            config.setLogListener((level, tag, msg) -> Logger.info(TAG, "tag=" + tag + ", msg=" + msg));
            config.setLogLevel(6);
            config.enableLogPrint(true);
        } else {
            config.setLogLevel(0);
        }
        TIMManager.getInstance().init(context, config);
    }


    /**
     * Plain ArrayLists, iterated inside SDK callbacks. The forced-offline loop walks a copy; in
     * the others, a listener that adds or removes itself during dispatch makes the loop throw
     * ConcurrentModificationException.
     */
    private List<TIMUserStatusListener> userStatusListenerList = new ArrayList<>();
    private List<TIMConnListener> connListenerList = new ArrayList<>();

    /**
     * IM初始化，仅在主进程执行
     */
    public void init(Context context) {
        // Returning here skips SDK init, the user config and the message listener, so in other
        // processes the listener lists never receive SDK callbacks.
        if (!SessionWrapper.isMainProcess(context)) {
            // 非主进程不初始化
            return;
        }
        // Runs in this order: SDK init, then the user config, then the message listener, each
        // through TIMManager.getInstance.
        initSdk(context);
        setupListeners();
        registerMessageListener();
    }


    /**
     * Builds one TIMUserConfig whose callbacks log and then dispatch to the lists held here,
     * skipping null entries. The config is handed to the SDK by setUserConfig at the end.
     */
    private void setupListeners() {
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
                               @Override
                               public void onForceOffline() {
                                   Logger.info(TAG, "onForceOffline");
                                   for (TIMUserStatusListener userStatusListener : new ArrayList<>(userStatusListenerList)) {
                                       if (userStatusListener != null) {
                                           userStatusListener.onForceOffline();
                                       }
                                   }

                               }

                               @Override
                               public void onUserSigExpired() {
                                   Logger.info(TAG, "onUserSigExpired");
                                   for (TIMUserStatusListener userStatusListener : userStatusListenerList) {
                                       if (userStatusListener != null) {
                                           userStatusListener.onUserSigExpired();
                                       }
                                   }
                               }
                           })
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        Logger.info(TAG, "onConnected");
                        for (TIMConnListener connListener : connListenerList) {
                            if (connListener != null) {
                                connListener.onConnected();
                            }
                        }

                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        Logger.info(TAG, "onDisconnected");
                        for (TIMConnListener connListener : connListenerList) {
                            if (connListener != null) {
                                connListener.onDisconnected(code, desc);
                            }
                        }
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        Logger.info(TAG, "onWifiNeedAuth");
                        for (TIMConnListener connListener : connListenerList) {
                            if (connListener != null) {
                                connListener.onWifiNeedAuth(name);
                            }
                        }
                    }
                })
                .setGroupEventListener(groupTipsElem -> {
                    // Group tip events reach the same ImMessageListener list used for new
                    // messages, iterating the live list.
                    for (ImMessageListener messageListener : messageListeners) {
                        messageListener.onGroupTipsEvent(groupTipsElem);
                    }
                })
                .setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh and revoke events are only logged; nothing is forwarded to
                        // listeners.
                        Logger.info(TAG, "onRefresh");
                    }

                    @Override
                    public void onRefreshConversation(List<TIMConversation> conversation) {
                        Logger.info(TAG, "onRefreshConversation, conversation size: " + conversation.size());
                    }
                })
                .setMessageRevokedListener(timMessageLocator -> Logger.info(TAG, "onMessageRevoked"))
        ;
        // 禁用聊天数据的本地存储
        userConfig.disableStorage();
        //设置消息已读回执
        userConfig.enableReadReceipt(true);

        // Applied after every setter and option above, so the SDK receives the finished config.
        TIMManager.getInstance().setUserConfig(userConfig);
    }
    //endregion

    //region 初始监听器
    private void registerMessageListener() {
        // The messageListener field is assigned by its initializer when the instance is built, so
        // it is non-null by the time init calls this.
        TIMManager.getInstance().addMessageListener(messageListener);
    }
    //endregion

    //region 登入模块
    public void login(String name, String pwd, Activity activity, TIMCallBack callBack) {
        // On success the caller's callback runs first, and ImLoginManager.loginIm is called after
        // it with the same activity. On error only the callback runs. callBack is dereferenced
        // without a check, so it must be non-null.
        TIMManager.getInstance().login(name, pwd, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess();
                ImLoginManager.INSTANCE.loginIm(activity);
            }
        });
    }
    //endregion

    //region 登出模块
    public void logout(Activity activity, TIMCallBack callBack) {
        // ImLoginManager decides whether the SDK logout happens. When checkDoLogout returns false,
        // neither the SDK nor callBack is called.
        if (ImLoginManager.INSTANCE.checkDoLogout(activity)) {
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    callBack.onError(i, s);
                }

                @Override
                public void onSuccess() {
                    callBack.onSuccess();
                }
            });
        }
    }
    //endregion

    //region 消息监听器
    private ArrayList<ImMessageListener> messageListeners = new ArrayList<>();

    /**
     * Walks a copy of messageListeners, so a listener may add or remove listeners while handling a
     * batch. It returns true after every registered listener has seen the list.
     */
    private TIMMessageListener messageListener = list -> {
        for (ImMessageListener messageListener : new ArrayList<>(messageListeners)) {
            messageListener.onNewMessages(list);
        }
        return true;
    };

    /**
     * ArrayList rules apply: adding the same listener twice delivers each batch to it twice, and
     * one remove call drops only the first occurrence.
     */
    public void addMessageListener(ImMessageListener messageListener) {
        messageListeners.add(messageListener);
    }

    public void removeMessageListener(ImMessageListener messageListener) {
        messageListeners.remove(messageListener);
    }

    public boolean hasMessageListener(ImMessageListener messageListener) {
        return messageListeners.contains(messageListener);
    }
    //endregion

    //region 账号状态监听器
    public void addUserStatusListener(TIMUserStatusListener userStatusListener) {
        // Duplicates are kept here too, and each removal drops one occurrence.
        userStatusListenerList.add(userStatusListener);
    }

    public void removeUserStatusListener(TIMUserStatusListener userStatusListener) {
        userStatusListenerList.remove(userStatusListener);
    }

    public boolean hasUserStatusListener(TIMUserStatusListener userStatusListener) {
        return userStatusListenerList.contains(userStatusListener);
    }
    //endregion

    //region 连接状态监听器
    public void addConnListener(TIMConnListener connListener) {
        // Connection listeners follow the same duplicate and removal rules as the other lists.
        connListenerList.add(connListener);
    }

    public void removeConnListener(TIMConnListener connListener) {
        connListenerList.remove(connListener);
    }

    public boolean hasConnListener(TIMConnListener connListener) {
        return connListenerList.contains(connListener);
    }
    //endregion

    //region 群组管理
    public void joinGroup(@NonNull String groupId, String reason, Activity activity, @NonNull TIMCallBack callBack) {
        // ImGroupManager records the group against the activity only after a successful join, and
        // only after the caller's callback has run.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, reason, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                callBack.onError(i, s);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess();
                ImGroupManager.INSTANCE.addActivityGroup(groupId, activity);
            }
        });
    }

    /**
     * The fragment overload records the group with addFragmentGroup instead.
     */
    public void joinGroup(@NonNull String groupId, String reason, Fragment fragment, @NonNull TIMCallBack callBack) {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, reason, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                callBack.onError(i, s);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess();
                ImGroupManager.INSTANCE.addFragmentGroup(groupId, fragment);
            }
        });
    }


    public void quitGroup(@NonNull String groupId, Fragment fragment, @NonNull TIMCallBack callBack) {
        // ImGroupManager decides whether the SDK quit goes ahead for this fragment; when it does
        // not, callBack is never invoked. Here callBack is passed to the SDK directly.
        if (ImGroupManager.INSTANCE.checkDoQuitFragment(groupId, fragment)) {
            TIMGroupManager.getInstance().quitGroup(groupId, callBack);
        }
    }


    public void quitGroup(@NonNull String groupId, Activity activity, @NonNull TIMCallBack callBack) {
        // The same rule applies to activities, and the wrapper forwards both outcomes unchanged to
        // callBack.
        if (ImGroupManager.INSTANCE.checkDoQuitActivity(groupId, activity)) {
            TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    callBack.onError(i, s);
                }

                @Override
                public void onSuccess() {
                    callBack.onSuccess();
                }
            });
        }
    }

    //endregion

    public TIMConversation getConversation(TIMConversationType conversationType, String conversationId) {
        // Delegates straight to TIMManager without touching the state kept here.
        return TIMManager.getInstance().getConversation(conversationType, conversationId);
    }

}
