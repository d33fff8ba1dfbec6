/*
 * Bridges an IM SDK session to auction live-room processors. The owner registers this object on
 * the ImManager singleton as message, connection and user-status listener, then calls loginIM. A
 * successful login joins the group once; a failed login also joins when a login user is already
 * present. Group system messages arrive through onNewMessages, where each element's user data is
 * decoded to a string and handed to every processor. Connection events and the outcomes of login,
 * join, quit and logout are appended to imMessages with a timestamp, but only in debug builds.
 * quitGroupAndLogout and unregisterListeners undo the setup.
 */
package com.dorsavex.auction.im

import android.app.Activity
import android.text.TextUtils
import app.im.ImManager
import app.live.im.listener.ImMessageListener
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConnListener
import com.tencent.imsdk.TIMElem
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMGroupSystemElem
import com.tencent.imsdk.TIMGroupTipsElem
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMUserStatusListener
import com.milania.common.utils.DateUtils
import com.milania.common.utils.ToastUtils
import com.milania.utils.Logger
import com.milania.yitbridge.BridgeHelper
import java.util.Date

/**
 * Processors are fixed at construction, and each one receives every element of every incoming
 * message in list order.
 */
class AuctionLiveIMPresenter constructor(val auctionLiveIMProcessors: List<AuctionLiveIMProcessor>) : ImMessageListener, TIMConnListener, TIMUserStatusListener {

    /**
     * Set only in the join success callback and never cleared here, so once it is true both
     * loginIM and joinGroup return immediately for the rest of this instance's life.
     */
    private var roomJoined = false
    /**
     * Diagnostic lines with one timestamped entry per recordMessage call, shaped for display
     * through ImMessageDialog.showMessages; it stays empty outside debug builds unless other code
     * adds to it.
     */
    val imMessages: MutableList<String> = arrayListOf()

    /**
     * Each add is guarded by the matching has-check, so repeated calls do not register this
     * instance twice, and only a listener that was actually added gets a log entry.
     */
    fun registerListeners() {
        if (!ImManager.getInstance().hasMessageListener(this)) {
            ImManager.getInstance().addMessageListener(this)
            recordMessage("hasRegister this IMEventListener is false,addEventHandler")
        }
        if (!ImManager.getInstance().hasConnListener(this)) {
            ImManager.getInstance().addConnListener(this)
            recordMessage("hasRegister this TIMConnListener is false,addTIMConnListener")
        }
        if (!ImManager.getInstance().hasUserStatusListener(this)) {
            ImManager.getInstance().addUserStatusListener(this)
            recordMessage("hasRegister this TIMUserStatusListener is false,addTIMUserStatusListener")
        }

    }

    /**
     * Removes all three listeners unconditionally and logs each call, whether or not that listener
     * was registered.
     */
    fun unregisterListeners() {
        ImManager.getInstance().removeMessageListener(this)
        recordMessage("call removeEventHandler")
        ImManager.getInstance().removeUserStatusListener(this)
        recordMessage("call unregisterTIMUserStatusListener")
        ImManager.getInstance().removeConnListener(this)
        recordMessage("call unregisterTIMConnListener")
    }

    /**
     * Logout is requested right after quitGroup, without waiting for its callback, and each
     * outcome is only logged; a null groupId is passed as the text "null" through toString.
     */
    fun quitGroupAndLogout(groupId: String?, activity: Activity) {
        ImManager.getInstance().quitGroup(groupId.toString(), activity, object : TIMCallBack {
            override fun onSuccess() {
                Logger.info("AuctionLiveIMPresenter", "quitGroup success")
                recordMessage("auc live quit group success")
            }

            override fun onError(code: Int, msg: String?) {
                Logger.info("AuctionLiveIMPresenter", "quitGroup error code=$code,msg=$msg")
                recordMessage("auc live quit group error code=$code,msg=$msg")
            }

        })
        ImManager.getInstance().logout(activity, object : TIMCallBack {
            override fun onSuccess() {
                Logger.info("AuctionLiveIMPresenter", "logout success")
                recordMessage("auc live logout success")
            }

            override fun onError(code: Int, msg: String?) {
                Logger.info("AuctionLiveIMPresenter", "logout error code=$code,msg=$msg")
                recordMessage("auc live logout error code=$code,msg=$msg")
            }

        })
    }

    override fun onConnected() {
    }

    /**
     * Disconnect, forced offline and expired signature are only reported, as a toast in debug
     * builds plus a log entry; nothing here reconnects, logs in again or resets roomJoined.
     */
    override fun onDisconnected(code: Int, msg: String?) {
        if (BridgeHelper.isDebug()) {
            ToastUtils.showToastApp("IMSDK与IM云Server断连")
        }
        recordMessage("IMSDK与IM云Server断连")
    }

    override fun onWifiNeedAuth(msg: String?) {
    }

    override fun onForceOffline() {
        if (BridgeHelper.isDebug()) {
            ToastUtils.showToastApp("注意，您已被踢下线")
        }
        recordMessage("注意，您已被踢下线")
    }

    override fun onUserSigExpired() {
        if (BridgeHelper.isDebug()) {
            ToastUtils.showToastApp("注意，您的登录状态已过期")
        }
        recordMessage("注意，您的登录状态已过期")
    }

    override fun onGroupTipsEvent(elem: TIMGroupTipsElem?) {

    }

    /**
     * Each element is handled separately, so one message with three elements produces three
     * process calls on every processor.
     */
    override fun onNewMessages(msgs: MutableList<TIMMessage>?) {
        Logger.logDebug("AuctionLiveIMPresenter", msgs?.toString())
        if (msgs?.isNotEmpty() == true) {
            msgs.forEach {
                val elemCount = it.elementCount
                for (i in 0 until elemCount) {
                    val elem: TIMElem = it.getElement(i)
                    val elemType: TIMElemType = elem.type
                    Logger.logDebug("AuctionLiveIMPresenter", "elem type: ${elemType.name}")
                    recordMessage("onNewMessages,elem type:${elemType.name}")
                    var messageStr = ""
                    // 在已知晓`type`值的情况下可以强转相应的`element`取值，强转一定要转为对应的`element`才能访问到相应的方法，强转前可以加 `if elemtype == ...` 做判断
                    if (elemType == TIMElemType.GroupSystem) {
                        val groupSystemElem = elem as TIMGroupSystemElem
                        // Kotlin's String(ByteArray) decodes the user data as UTF-8; for any other
                        // element type messageStr stays empty and processors still receive that
                        // empty string.
                        messageStr = String(groupSystemElem.userData)
                    }
                    // Processors run in list order, so an exception thrown by one stops the
                    // remaining processors for this element.
                    for (p in auctionLiveIMProcessors) {
                       p.process(messageStr)
                    }
                }
            }
        } else {
            recordMessage("onNewMessages,message list is null or empty")
        }
    }

    private fun joinGroup(groupId: String?, activity: Activity) {
        if (roomJoined) {
            return
        }
        ImManager.getInstance().joinGroup(groupId.toString(), "", activity, object : TIMCallBack {
            override fun onSuccess() {
                roomJoined = true
                Logger.info("AuctionLiveIMPresenter", "auc live join room success")
                recordMessage("auc live join room success")
            }

            // A failed join leaves roomJoined false, so a later loginIM call will attempt both
            // login and join again.
            override fun onError(code: Int, msg: String?) {
                Logger.info("AuctionLiveIMPresenter", "join room error,code=$code,msg=$msg")
                if (BridgeHelper.isDebug()) {
                    ToastUtils.showToastApp("加群出错,code=$code,msg=$msg")
                }
                recordMessage("加群出错,code=$code,msg=$msg")
            }

        })
    }

    /**
     * The join is only ever started from inside the login callbacks. If login fails but ImManager
     * already reports a non-empty loginUser, the join is still attempted.
     */
    fun loginIM(userId: String?, userSig: String?, groupId: String?, activity: Activity) {
        if (roomJoined) {
            return
        }
        ImManager.getInstance().login(userId, userSig, activity, object : TIMCallBack {
            override fun onSuccess() {
                Logger.info("AuctionLiveIMPresenter", "auc live im login success")
                recordMessage("auc live im login success")
                joinGroup(groupId, activity)
            }

            override fun onError(code: Int, msg: String?) {
                Logger.info("AuctionLiveIMPresenter", "auc live im login error,code=$code,msg=$msg")
                val user = ImManager.getInstance().loginUser
                if (!TextUtils.isEmpty(user)) {
                    joinGroup(groupId, activity)
                }
                // In a debug build, error code 70398 shows an extra long toast before the general
                // error toast.
                if (BridgeHelper.isDebug() && code == 70398) {
                    ToastUtils.showLongToastApp("!! 测试账号数量超出限制 !!\n请联系管理员清理闲置账号\uD83C\uDF1A")
                }
                if (BridgeHelper.isDebug()) {
                    ToastUtils.showToastApp("im登录出错,code=$code,msg=$msg")
                }
                recordMessage("im登录出错,code=$code,msg=$msg")
            }

        })
    }

    /**
     * Stores nothing outside debug builds; each entry is prefixed with the current time, formatted
     * by DateUtils with the pattern shown.
     */
    private fun recordMessage(message: String) {
        if (BridgeHelper.isDebug()) {
            imMessages.add("current time:${DateUtils.format(Date(System.currentTimeMillis()), "MM月dd日 HH:mm:ss")},message:$message")
        }
    }


}
