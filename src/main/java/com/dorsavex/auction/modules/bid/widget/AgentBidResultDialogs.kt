/*
 * Shows a one-time "proxy bid ended" alert for a lot when proxy bidding is on and the user was
 * either outbid while the auction runs or lost after it ended. Each alert is not shown directly:
 * it is wrapped in a DetailDialogTask and enqueued on the caller's DetailDialogQueue, so it
 * appears when the queue runs it. A flag in MmkvStore, keyed by activity and sku, is checked
 * before enqueueing and set after showing. Dismissing either alert calls the listener given to
 * setOnDismissListener.
 */
package com.dorsavex.auction.modules.bid.widget

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.dorsavex.auction.modules.details.helper.DetailDialogQueue
import com.dorsavex.auction.modules.details.helper.DetailDialogTask
import com.dorsavex.auction.AuctionStatus
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotDetailWithUserInfo
import com.milania.common.widgets.CustomAlertDialog2
import com.milania.utils.MmkvStore

class AgentBidResultDialogs {
    /**
     * Starts as a no-op, so a dismissal before any listener is set does nothing.
     */
    private var dismissListener: () -> Unit = {}

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * Nothing is enqueued if proxy bidding is off, if neither the outbid nor the lost case holds,
     * or if the flag for this activity and sku is already set.
     */
    fun showAgentResultDialog(context: Context,
                                     activityId: Int,
                                     skuId: Int,
                                     auctionState: String,
                                     auctionResultState: String,
                                     lotDetailWithUserInfo: Api_NodeAUCTIONCLIENT_LotDetailWithUserInfo,
                                     detailDialogTaskManager: DetailDialogQueue,
                                     dialogBtnOnClickSACallback: (String) -> Unit) {
        if (AuctionStatus.isProxyBidEnabled(lotDetailWithUserInfo.proxyBidState)) {
            // aheadUser false means someone else leads while the auction is still running, so the
            // proxy bid was exceeded.
            if (AuctionStatus.isInProgress(auctionState) && !lotDetailWithUserInfo.aheadUser) {
                //代理出价
                if (!wasShown(activityId, skuId)) {
                    // The flag is read now but written only when the task runs, so two calls
                    // before the queue runs can enqueue two alerts.
                    registerDismissTask(detailDialogTaskManager) {
                        CustomAlertDialog2.Builder(context).apply {
                            setTitle("代理出价结束")
                            setTitleBold(true)
                            setMessage("当前价已超出您的代理价，您已出局")
                            setLeftButtonAutoDismiss("我知道了", View.OnClickListener {
                                // The callback gets the same text as the message body, so the
                                // caller can tell the outbid case from the lost case.
                                dialogBtnOnClickSACallback.invoke("当前价已超出您的代理价，您已出局")
                            }, true, true)
                        }.create().apply {
                            setOnDismissListener(DialogInterface.OnDismissListener {
                                dismissListener()
                            })
                            show()
                        }
                        // Set after show(), which makes later calls skip this lot, including the
                        // lost-case alert below.
                        markShown(activityId, skuId, true)
                    }
                }
            } else if (AuctionStatus.isEnded(auctionState) && AuctionStatus.isLost(auctionResultState)) {
                if (!wasShown(activityId, skuId)) {
                    registerDismissTask(detailDialogTaskManager) {
                        CustomAlertDialog2.Builder(context).apply {
                            setTitle("代理出价结束")
                            setTitleBold(true)
                            setMessage("当前拍品已截拍，您的代理出价未得拍")
                            setLeftButtonAutoDismiss("我知道了", View.OnClickListener {
                                dialogBtnOnClickSACallback.invoke("当前拍品已截拍，您的代理出价未得拍")
                            }, true, true)
                        }.create().apply {
                            setOnDismissListener(DialogInterface.OnDismissListener {
                                dismissListener()
                            })
                            show()
                        }
                        markShown(activityId, skuId, true)
                    }
                }
            }
        }
    }

    /**
     * Adapts a plain lambda into the DetailDialogTask the queue expects.
     */
    private fun registerDismissTask(queue: DetailDialogQueue,
                                           taskRunnable: () -> Unit) {
        queue.enqueue(object : DetailDialogTask {
            override fun run() {
                taskRunnable.invoke()
            }
        })
    }

    companion object {
        /**
         * For activity 12 and sku 34 the key ends in "_12_34", so each pair has its own flag.
         */
        fun markShown(activityId: Int, skuId: Int, shown: Boolean) {
            MmkvStore.putBoolean("KEY_SKU_HAS_SHOW_BID_BY_AGENT_RESULT_DIALOG_PREFIX_${activityId}_${skuId}", shown)
        }

        /**
         * Defaults to false, so a pair never marked counts as not shown.
         */
        fun wasShown(activityId: Int, skuId: Int): Boolean =
            MmkvStore.getBoolean("KEY_SKU_HAS_SHOW_BID_BY_AGENT_RESULT_DIALOG_PREFIX_${activityId}_${skuId}", false)
    }
}
