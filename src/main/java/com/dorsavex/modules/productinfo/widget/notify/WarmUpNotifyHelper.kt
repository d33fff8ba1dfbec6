/*
 * Drives the set and cancel flows for warm-up activity reminders. The request methods call
 * NotifyApi asynchronously and post a result holder into ProductDetailsVM that pairs the success
 * flag with the original notify info. onAddNotifyResult and onCancelNotifyResult take such a
 * holder, show a toast or dialog, and on success run the caller's refresh lambda. All members sit
 * in the companion object, so no instance state is kept; the only persisted state is the
 * first-appointment flag in MmkvStore.
 */
package com.dorsavex.modules.productinfo.widget.notify

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ActivityNoticeNotifyInfo
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.modules.productinfo.R
import com.dorsavex.modules.productinfo.detail.viewmodel.ProductDetailsVM
import com.dorsavex.modules.productinfo.warmup.ProductDetailWarmUpAddNotifyEntityResult
import com.dorsavex.modules.productinfo.warmup.ProductDetailWarmUpCancelNotifyEntityResult
import com.milania.common.base.BaseActivity
import com.milania.common.base.app.AppSession
import com.milania.common.notify.NotifyApi
import com.milania.common.utils.ToastUtils
import com.milania.navigator.Navigator
import com.milania.utils.MmkvStore
import com.milania.utils.StringUtils
import com.milania.utils.app.NotifyPermissionUtils

class WarmUpNotifyHelper {
    companion object {


        /**
         * Checks notification permission first; when it is off, a settings prompt is shown and no
         * request is sent.
         */
        fun setNotifyWithPermission(
            context: Context,
            notifyInfo: Api_NodePRODUCT_ActivityNoticeNotifyInfo,
            productDetailsVM: ProductDetailsVM
        ) {
            // The prompt appears only when the context is a BaseActivity; for any other context
            // the method returns with nothing shown.
            if (!NotifyPermissionUtils.isNotificationEnabled(context)) {
                (context as? BaseActivity)?.showDialog(
                    "",
                    "您现在无法收到新消息通知。请在“设置-通知-示例商城”中设置“允许通知”",
                    "立即开启",
                    View.OnClickListener {
                        NotifyPermissionUtils.openNotificationSettings(context)
                    },
                    "取消",
                    null
                )
                return
            }

            NotifyApi.addActivityNotifyAsync(
                notifyInfo.playmethodType,
                notifyInfo.amActivityId,
                notifyInfo.spuId,
                0,
                object : EmptyCallback<Boolean>() {
                    override fun onSuccess(result: Boolean?) {
                        onSetResult(result as Boolean)
                    }

                    // Wraps the flag with the notifyInfo given to this call, so the result handler
                    // can later read advanceTip from it.
                    fun onSetResult(isSetNofify: Boolean) {
                        productDetailsVM.productDetailWarmUpAddNotifyEntityResultLD.setData(
                                ProductDetailWarmUpAddNotifyEntityResult(isSetNofify, notifyInfo))
                    }

                    // A failure only shows a toast; nothing is posted to the view model, so no
                    // refresh follows.
                    override fun onFailed(msg: SimpleMsg?) {
                        ToastUtils.showToastApp("设置失败，请重试")
                    }
                }
            )
        }

        fun onAddNotifyResult(
            context: Context,
            productDetailWarmUpAddNotifyEntityResult: ProductDetailWarmUpAddNotifyEntityResult,
            refreshProductDetailWarmUp: () -> Unit
        ) {
            // An unsuccessful result returns before the refresh lambda runs, leaving the button
            // state unchanged.
            if (!productDetailWarmUpAddNotifyEntityResult.isAddNotifySuccess) {
                ToastUtils.showToastApp("设置失败，请重试")
                return
            }
            // Without an advance tip the plain confirmation path runs; a non-empty tip shows the
            // custom dialog instead.
            if (productDetailWarmUpAddNotifyEntityResult.notifyInfo.advanceTip.isNullOrEmpty()) {

                // only the first appointment shows the confirmation dialog, later ones a toast
                val isFirstAppointment: String = MmkvStore.getString("isFirstAppoint", "")
                // Only the stored value "1" counts as already seen; an empty or any other value is
                // treated as the first appointment.
                if (!StringUtils.isBlank(isFirstAppointment) && "1".equals(isFirstAppointment)) {
                    ToastUtils.showToastApp("提醒消息将在活动开始前10分钟通过“示例商城APP”推送消息通知您")
                } else {
                    // The flag is written before the dialog, so the next successful set shows the
                    // toast even if this dialog never appeared because the context was not a
                    // BaseActivity.
                    MmkvStore.putString("isFirstAppoint", "1")
                    (context as? BaseActivity)?.showDialog(
                        "设置成功",
                        "提醒消息将在活动开始前10分钟通过“示例商城APP”推送消息通知您",
                        "我知道了", null, "", null
                    )
                }
            } else {
                showNotifyDialog(context, productDetailWarmUpAddNotifyEntityResult.notifyInfo)
            }
            refreshProductDetailWarmUp()
        }

        /**
         * Builds a one-off dialog from a layout. VIP users see no tip line; others see advanceTip
         * and can tap it to open the r/buyVip route, which also dismisses the dialog. Tapping
         * anywhere else on the root view dismisses it.
         */
        private fun showNotifyDialog(
            context: Context,
            info: Api_NodePRODUCT_ActivityNoticeNotifyInfo
        ) {
            val dialog = Dialog(context, R.style.Dialog)
            val view = LayoutInflater.from(context).inflate(R.layout.yit_product_notify_dialog_layout, null)
            val vipTipTv = view.findViewById<TextView>(R.id.tv_vip_advance)
            val instance = AppSession.getInstance()
            if (instance.isVip) {
                vipTipTv.visibility = View.GONE
            } else {
                vipTipTv.text = info.advanceTip
                vipTipTv.setOnClickListener {
                    Navigator.newRequest("r/buyVip").open(context)
                    dialog.dismiss()
                }
            }
            view.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setContentView(view)
            dialog.show()
        }

        /**
         * Mirrors the add flow without a permission check, posting a cancel result holder into the
         * view model on success.
         */
        fun cancelNotify(
            notifyInfo: Api_NodePRODUCT_ActivityNoticeNotifyInfo,
            productDetailsVM: ProductDetailsVM
        ) {
            NotifyApi.cancelActivityNotifyAsync(
                notifyInfo.playmethodType,
                notifyInfo.amActivityId,
                notifyInfo.spuId,
                0,
                object : EmptyCallback<Boolean>() {
                    override fun onSuccess(result: Boolean?) {
                        onSetResult(result as Boolean)
                    }

                    fun onSetResult(canceledNofify: Boolean) {
                        productDetailsVM.productDetailWarmUpCancelNotifyEntityResultLD.setData(
                                ProductDetailWarmUpCancelNotifyEntityResult(canceledNofify, notifyInfo))
                    }

                    override fun onFailed(msg: SimpleMsg?) {
                        ToastUtils.showToastApp("取消失败，请重试")
                    }
                }
            )
        }

        fun onCancelNotifyResult(
            productDetailWarmUpCancelNotifyEntityResult: ProductDetailWarmUpCancelNotifyEntityResult,
            refreshProductDetailWarmUp: () -> Unit

        ) {
            // Only a successful cancel triggers the refresh; a failure just shows a retry toast.
            if (productDetailWarmUpCancelNotifyEntityResult.isCancelNotifySuccess) {
                ToastUtils.showToastApp("取消成功")
                refreshProductDetailWarmUp()
            } else {
                ToastUtils.showToastApp("取消失败，请重试")
            }
        }

    }


}
