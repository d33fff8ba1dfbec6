/*
 * Turns the reminder for one lot, named by activity id and sku id, on or off through NotifyApi.
 * Both public calls need a logged-in session. Without one they only start login through
 * AuctionNavigator and toast on failure, and they do not resend the request after a successful
 * login, so the user must act again. Enabling also needs system notifications allowed for the app.
 * On a successful reply the listener gets the new state: true for on and false for off.
 */
package com.dorsavex.auction.notify

import android.content.Context
import android.view.View
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.widget.OnStateChangedListener
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AddOrCancelNotifyResp
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.base.BaseActivity
import com.milania.common.base.app.AppSession
import com.milania.common.notify.NotifyApi
import com.milania.common.login.LoginCallbackHolder
import com.milania.common.utils.ToastUtils
import com.milania.utils.app.NotificationUtils

class AuctionNotifier {

    /**
     * Identifies the lot whose reminder is set; both ids are passed to NotifyApi as they are.
     */
    data class AuctionNotificationVM(
        val activityId: Int,
        val skuId: Int
    )

    /**
     * 设置提醒
     */
    fun enableNotify(context: Context, auctionNotificationVM: AuctionNotificationVM, listener: OnStateChangedListener?) {
        if (AppSession.getInstance().isLoggedIn) {
            requestEnableNotify(context, auctionNotificationVM, listener)
        } else {
            // The login listener only reports failure; a successful login does not call
            // requestEnableNotify, so the reminder stays off until the user taps again.
            AuctionNavigator.navigate(context, null, object : LoginCallbackHolder.LoginListener {
                override fun onResult(isSuccess: Boolean) {
                    if (!isSuccess) {
                        ToastUtils.showShortToast(context, "登录失败！")
                    }
                }
            })
        }
    }

    /**
     * 取消提醒
     */
    fun cancelNotify(context: Context, auctionNotificationVM: AuctionNotificationVM, listener: OnStateChangedListener?) {
        if (AppSession.getInstance().isLoggedIn) {
            requestCancelNotify(context, auctionNotificationVM, listener)
        } else {
            AuctionNavigator.navigate(context, null, object : LoginCallbackHolder.LoginListener {
                override fun onResult(isSuccess: Boolean) {
                    if (!isSuccess) {
                        ToastUtils.showShortToast(context, "登录失败！")
                    }
                }
            })
        }
    }

    /**
     * 请求提醒
     */
    private fun requestEnableNotify(context: Context, vm: AuctionNotificationVM, listener: OnStateChangedListener?) {
        val auctionActivityId = vm.activityId
        val skuId = vm.skuId
        // Checked with the application context; when notifications are blocked, no request is sent
        // at all and the reminder state is left as it was.
        if (NotificationUtils.areNotificationsEnabled(context.applicationContext)) {
            NotifyApi.setAuctionNotify(auctionActivityId, skuId, true,
                object : FacadeCallback<Api_AUCTIONCLIENT_AddOrCancelNotifyResp>() {
                    override fun onSuccess(resp: Api_AUCTIONCLIENT_AddOrCancelNotifyResp?) {
                        super.onSuccess(resp)
                        // A null reply and a reply with success false both show the same
                        // not-in-effect toast and leave the listener uncalled; only success true
                        // reports the new state.
                        if (resp == null) {
                            ToastUtils.showToastApp("设置未生效")
                        } else if (resp.success) {
                            ToastUtils.showToastApp(resp.notifyDesc)
                            listener?.onStateChanged(true)
                        } else {
                            ToastUtils.showToastApp("设置未生效")
                        }
                    }

                    // On a request failure the message from SimpleMsg is shown and the listener is
                    // not called.
                    override fun onFailed(simpleMsg: SimpleMsg) {
                        super.onFailed(simpleMsg)
                        ToastUtils.showToast(context, simpleMsg.message)
                    }
                })
        } else {
            // The dialog needs a BaseActivity; any other context, such as an application context,
            // gets no prompt and no feedback.
            if (context is BaseActivity) {
                context.showDialog(
                    "", "您现在无法收到新消息通知。请在“设置-通知-示例商城”中设置“允许通知”",
                    "立即开启", View.OnClickListener { NotificationUtils.openNotificationSettings(context) }, "取消", DismissListener
                )
            }
        }
    }

    /**
     * Stateless handler for the dialog's cancel button; one object serves every dialog.
     */
    private object DismissListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // No action on cancel
        }
    }

    /**
     * Unlike enabling, cancelling sends the request without checking whether system notifications
     * are allowed; the reply is handled the same way, with false passed to the listener.
     */
    private fun requestCancelNotify(context: Context, vm: AuctionNotificationVM, listener: OnStateChangedListener?) {
        NotifyApi.setAuctionNotify(vm.activityId, vm.skuId, false,
            object : FacadeCallback<Api_AUCTIONCLIENT_AddOrCancelNotifyResp>() {
                override fun onSuccess(resp: Api_AUCTIONCLIENT_AddOrCancelNotifyResp?) {
                    super.onSuccess(resp)
                    if (resp == null) {
                        ToastUtils.showToastApp("设置未生效")
                    } else if (resp.success) {
                        ToastUtils.showToastApp(resp.notifyDesc)
                        listener?.onStateChanged(false)
                    } else {
                        ToastUtils.showToastApp("设置未生效")
                    }
                }

                override fun onFailed(simpleMsg: SimpleMsg) {
                    super.onFailed(simpleMsg)
                    ToastUtils.showToast(context, simpleMsg.message)
                }
            })
    }

}
