/*
 * Drives the bidding side of a live auction screen. It loads and refreshes the current lot entity,
 * pages bid records, places bids and shows payment prompts, and writes each result into the shared
 * AuctionLiveViewModel. Loads and refreshes are not called directly: they go as string-keyed
 * messages through imDispatcher, whose handlers call getCurrentLiveAuctionInfo and report the end
 * of the call through RefreshCallback.onFinish. A full load always resets
 * viewModel.currentBidTimes, while a refresh resets it only when the lot or shown price changed.
 * Bid records are fetched from the count already held, and a response is applied only while the
 * viewModel still shows the SPU and SKU the request was made for.
 */
package com.dorsavex.auction.modules.live.bidding

import android.view.View
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.common.bid.AuctionBidFacade
import com.dorsavex.auction.counter.ItemGroups
import com.dorsavex.auction.im.refresh.IMRefreshMessageHandler
import com.dorsavex.auction.im.refresh.RefreshCallback
import com.dorsavex.auction.im.refresh.RefreshMessageHandler
import com.dorsavex.auction.modules.live.auclive.AucLiveEntity
import com.dorsavex.auction.modules.live.auclive.UserDepositPayingInfo
import com.dorsavex.auction.modules.live.repository.LiveAuctionRepository
import com.dorsavex.auction.modules.live.viewmodel.AuctionLiveViewModel
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.base.BaseActivity
import com.milania.common.utils.ToastUtils
import com.milania.common.widgets.CustomAlertDialog2

class BidPresenter(val auctionLiveViewModel: AuctionLiveViewModel) {
    private val liveRepository = LiveAuctionRepository()
    /**
     * Maps each refresh type key to a handler. The dispatcher passes each handler a
     * RefreshCallback, and both request methods call its onFinish from FacadeCallback.onFinish, so
     * the dispatcher learns the request ended whether it succeeded or failed.
     */
    private val imDispatcher = IMRefreshMessageHandler().apply {
        setMessageHandlers(
            LinkedHashMap<String, RefreshMessageHandler>().apply {
                put(REFRESH_TYPE_LOAD_ENTITY, RefreshMessageHandler { imCallback ->
                    requestLoadEntity(auctionLiveViewModel, imCallback)
                })
                put(REFRESH_TYPE_REFRESH_ENTITY, RefreshMessageHandler { imCallback ->
                    requestRefreshEntity(auctionLiveViewModel, imCallback)
                })
            }
        )
    }

    fun loadBidRecords(auctionLiveViewModel: AuctionLiveViewModel) {
        val currentSpuId = auctionLiveViewModel.currentSpuId
        val currentSkuId = auctionLiveViewModel.currentSkuId
        val aucLiveEntity = auctionLiveViewModel.aucLiveEntity
        val itemGroups = aucLiveEntity?.bidRecordWrapper
        // The offset is the number of records already held. A null wrapper starts at 0, and a
        // wrapper with 20 records asks for the next BID_RECORD_LOAD_PER_COUNT (10) starting at
        // index 20.
        val startIndex = countBidRecords(aucLiveEntity?.bidRecordWrapper)
        val groups = itemGroups?.groups
        liveRepository.queryBidRecordsAfter(
            auctionLiveViewModel.activityId,
            currentSpuId,
            currentSkuId,
            startIndex,
            BID_RECORD_LOAD_PER_COUNT,
            groups,
            BidRecordCallback(auctionLiveViewModel, currentSpuId, currentSkuId)
        )
    }

    /**
     * Keeps the SPU and SKU from request time, so a late response for a lot the user has since
     * left is dropped instead of merged into the new lot's records.
     */
    class BidRecordCallback(
        private val viewModel: AuctionLiveViewModel,
        private val spuId: Int,
        private val skuId: Int
    ) : EmptyCallback<ItemGroups>() {
        override fun onSuccess(data: ItemGroups?) {
            super.onSuccess(data)
            val currentSpuId = viewModel.currentSpuId
            val currentSkuId = viewModel.currentSkuId
            if (spuId == currentSpuId && skuId == currentSkuId && data != null) {
                viewModel.updateBidRecordWrapper(data)
            }
        }

        override fun onFailed(simpleMsg: SimpleMsg) {
            super.onFailed(simpleMsg)
            // Failures are posted no matter which lot is now shown, unlike successes, which are
            // checked against the current SPU and SKU.
            viewModel.loadMoreBidRecordWrapperFailLD.setData(simpleMsg)
        }
    }

    fun sendLoadEntityMessage(auctionLiveViewModel: AuctionLiveViewModel) {
        imDispatcher.handleMessage(REFRESH_TYPE_LOAD_ENTITY)
    }

    private fun requestRefreshEntity(viewModel: AuctionLiveViewModel, callback: RefreshCallback) {
        liveRepository.getCurrentLiveAuctionInfo(
            viewModel.activityId,
            object : FacadeCallback<AucLiveEntity?>() {
                override fun onSuccess(aucLiveEntity: AucLiveEntity?) {
                    super.onSuccess(aucLiveEntity)
                    // The check uses == in isSameAucLiveEntity, so an entity equal to the held one
                    // leaves the bid count and refreshAucLiveEntity untouched.
                    if (aucLiveEntity != null && !isSameAucLiveEntity(viewModel, aucLiveEntity)) {
                        // Runs before the assignment below, so it compares against the entity the
                        // viewModel held before this response.
                        updateBidTimesOnLotChange(
                            viewModel,
                            aucLiveEntity
                        )
                        viewModel.refreshAucLiveEntity = aucLiveEntity
                    }
                }

                override fun onFailed(msg: SimpleMsg?) {
                    super.onFailed(msg)
                    ToastUtils.showToastMsgApp(msg)
                }

                // onFinish follows both success and failure, so the dispatcher is told in every
                // outcome.
                override fun onFinish() {
                    super.onFinish()
                    callback.onFinish()
                }
            })
    }

    fun sendRefreshEntityMessage(auctionLiveViewModel: AuctionLiveViewModel) {
        imDispatcher.handleMessage(REFRESH_TYPE_REFRESH_ENTITY)
    }

    private fun requestLoadEntity(viewModel: AuctionLiveViewModel, callback: RefreshCallback) {
        liveRepository.getCurrentLiveAuctionInfo(
            viewModel.activityId,
            object : FacadeCallback<AucLiveEntity?>() {
                override fun onStart() {
                    super.onStart()
                    // The loading flag is set here and cleared in both onSuccess and onFailed.
                    viewModel.loadDataLD.setData(true)
                }

                override fun onSuccess(aucLiveEntity: AucLiveEntity?) {
                    super.onSuccess(aucLiveEntity)
                    viewModel.loadDataLD.setData(false)
                    if (aucLiveEntity != null) {
                        // A full load always sets the bid multiplier back to 1, unlike a refresh.
                        resetBidTimes(viewModel)
                        viewModel.loadAucLiveEntity = aucLiveEntity
                    }
                }

                override fun onFailed(msg: SimpleMsg?) {
                    super.onFailed(msg)
                    viewModel.loadDataLD.setData(false)
                    msg?.let {
                        viewModel.loadDataErrorLD.setData(it)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    callback.onFinish()
                }
            })
    }

    private fun resetBidTimes(viewModel: AuctionLiveViewModel) {
        viewModel.currentBidTimes = 1
    }

    /**
     * Resets currentBidTimes to 1 when the new entity belongs to another activity or SKU, or when
     * its shown price moved. For example, the same activity and SKU with relShowPrice 1000 before
     * and after keeps the chosen count, while 1000 then 1100 resets it to 1.
     */
    private fun updateBidTimesOnLotChange(
        viewModel: AuctionLiveViewModel,
        aucLiveEntity: AucLiveEntity
    ) {
        val activityId = viewModel.activityId
        val currentSkuId = viewModel.currentSkuId
        val itemAuctionInfo = aucLiveEntity.lotAuctionInfo
        val skuInfo = itemAuctionInfo?.lotBasicInfo
        val amActivityId = skuInfo?.amActivityId
        val skuId = skuInfo?.skuId
        // A missing activity id or SKU id counts as a lot change.
        if (amActivityId == null || activityId != amActivityId || skuId == null || currentSkuId != skuId) {
            viewModel.currentBidTimes = 1
        } else {
            val oldShowPrice = viewModel.aucLiveEntity?.lotAuctionInfo?.lotBasicInfo?.relShowPrice
            val newShowPrice = aucLiveEntity.lotAuctionInfo.lotBasicInfo.relShowPrice
            if (oldShowPrice == null || oldShowPrice != newShowPrice) {
                viewModel.currentBidTimes = 1
            }
        }
    }

    private fun isSameAucLiveEntity(
        viewModel: AuctionLiveViewModel,
        aucLiveEntity: AucLiveEntity?
    ): Boolean {
        return viewModel.aucLiveEntity == aucLiveEntity
    }

    private fun countBidRecords(itemGroups: ItemGroups?): Int {
        return itemGroups?.currentSize ?: 0
    }

    /*************************************出价动作********************************************/
    fun placeBid(baseActivity: BaseActivity, times:Int, auctionLiveViewModel: AuctionLiveViewModel, viewHandler: EmptyCallback<Boolean>) {
        // Zero hands means no increment was chosen, so a toast asks the user to pick one and no
        // request is sent.
        if (times == 0){
            ToastUtils.showToastApp("请点击\"+\"选择追加几手后再出价")
            return
        }

        val currentSpuId = auctionLiveViewModel.currentSpuId
        val currentSkuId = auctionLiveViewModel.currentSkuId
        val aucLiveEntity = auctionLiveViewModel.aucLiveEntity
        val activityId = auctionLiveViewModel.activityId
        val bidGapPrice: Int = aucLiveEntity?.lotAuctionInfo?.lotBasicInfo?.markupAmount?:0
        // The total increase is the markup per hand times the hands. A markup of 50 with times 3
        // gives 150, and a missing markup gives 0 whatever times is.
        val bidPrice: Int = bidGapPrice * times


        val currentBidPrice = aucLiveEntity?.lotAuctionInfo?.lotBasicInfo?.currentPrice?:0
        val remainNum = aucLiveEntity?.lotAuctionInfo?.remainingAdditionalTimes ?: 0
        // A remainingAdditionalTimes of 2 marks the lot as extended, while 0 or a missing value
        // does not.
        val isExtendItem = remainNum >0
        AuctionBidFacade.placeBid(
            activityId,
            currentSpuId,
            currentSkuId,
            times,
            bidPrice,
            currentBidPrice,
            isExtendItem,
            object : FacadeCallback<Api_BoolResp>() {
                override fun onFinish() {
                    super.onFinish()
                    viewHandler.onFinish()
                }

                override fun onStart() {
                    // The loading indicator shown here is hidden in both onFailed and onSuccess.
                    baseActivity.showLoading("请稍等")
                }

                override fun onFailed(msg: SimpleMsg?) {
                    baseActivity.hideLoading()

                    // The code named by AUCTION_NO_DEPOSIT opens a dialog leading to the user's
                    // auctions instead of a toast, and does not trigger a refresh.
                    if (msg != null && msg.code == AUCTION_NO_DEPOSIT) {
                        showPayRequiredDialog(baseActivity, msg)
                    } else {
                        ToastUtils.showToastApp(msg?.message)

                        //当返回>0的错误码时，刷新当前拍品出价信息
                        if ((msg?.code ?: 0) > 0) {
                            // Only a positive code triggers an entity refresh. A null message, or
                            // a code of 0 or below, only shows the toast.
                            sendRefreshEntityMessage(auctionLiveViewModel)
                        }
                    }
                }

                override fun onSuccess(resp: Api_BoolResp?) {
                    baseActivity.hideLoading()
                    // A call that completes but returns null or false still counts as a failed bid
                    // and shows the failure toast.
                    if (resp == null || !resp.value) {
                        ToastUtils.showToastApp("出价失败")
                    }
                }
            })
    }

    /**
     * Shows a dialog with an empty title. The right button opens the user's auctions, and the left
     * button uses a listener with an empty onClick.
     */
    private fun showPayRequiredDialog(activity: BaseActivity, msg: SimpleMsg?) {
        activity.showDialog("", msg?.message, "前往支付", OpenPayActivityClickListener(activity), "知道了",
            DismissClickListener
        )
    }
    /**
     * Holds the activity that showed the dialog and navigates from it.
     */
    private class OpenPayActivityClickListener(private val activity: BaseActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            AuctionNavigator.openMineAuctions(activity)
        }
    }
    private object DismissClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }
    /*************************************出价动作********************************************/


    /**
     * 有未支付的拍卖订单时弹窗提示前往支付，并返回 true
     */
    fun checkUnpaidOrders(payInfo: UserDepositPayingInfo, activity: BaseActivity): Boolean {
        // Shows the dialog and returns true only when the count is above 0, so the caller can stop
        // the deposit flow. With a count of 0, nothing is shown and false is returned.
        if (payInfo.unPaidLotOrderCount > 0) {
            CustomAlertDialog2.Builder(activity).apply {
                setMessageGravity(1)
                setMessage(
                    "您有${payInfo.unPaidLotOrderCount}" +
                            "笔拍卖订单待支付\n" + "请先支付订单再缴纳保证金"
                )
                setLeftButton("知道了", null)
                // The left button gets a null listener, while the right one opens the user's
                // auctions.
                setRightButton("前往支付", OpenPayClickListener)
                show()
            }
            return true
        }
        return false
    }
    /**
     * Uses the clicked view's context instead of a held activity, so a single object can serve
     * every dialog.
     */
    private object OpenPayClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AuctionNavigator.openMineAuctions(v.context)
        }
    }

    companion object {
        /**
         * Page size for each bid record request in loadBidRecords.
         */
        const val BID_RECORD_LOAD_PER_COUNT = 10
        private const val REFRESH_TYPE_LOAD_ENTITY = "MESSAGE_LOAD_AUC_LIVE_ENTITY"
        private const val REFRESH_TYPE_REFRESH_ENTITY = "MESSAGE_REFRESH_AUC_LIVE_ENTITY"
        /**
         * Error code from failed placeBid calls that selects the payment dialog path.
         */
        private const val AUCTION_NO_DEPOSIT = 52210006
    }

}
