/*
 * Fetches the current user's auction lot records from one of two backend requests and turns either
 * response into a single MyAuctionOverview for the caller. loadByTab sends a paged request
 * filtered by a record tab and an optional source, and loadByStatus sends a node request filtered
 * by an auction status. Both hand the request to BaseFacade.requestAsync together with a wrapper
 * callback. Each wrapper runs its superclass hook first and then passes a converted result or the
 * unchanged event to the caller's callback. The two paths fill different parts of the overview:
 * the tab path fills lotRecords and both counts, and the status path fills the three item lists
 * and only notPaidLotCount.
 */
package com.dorsavex.auction.lotrecord.query

import com.dorsavex.auction.myauction.MyAuctionCount
import com.dorsavex.auction.myauction.MyAuctionOverview
import com.dorsavex.auction.myauction.MyBiddingAuctionItem
import com.dorsavex.auction.myauction.MySucceedBidAuctionItem
import com.dorsavex.auction.myauction.MyUnSucceedBidAuctionItem
import com.dorsavex.m.app.client.api.request.AuctionClient_GetMyAuctionLotRecords
import com.dorsavex.m.app.client.api.request.Node_auctionClient_GetMyAuctionLotRecords
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_MyAuctionLotReq
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_MyAuctionLotResponse
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_PageParameter
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetMyAuctionLotRecordsResponse
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.RequestFacade
import com.dorsavex.m.app.client.facade.SimpleMsg

/**
 * A singleton with no fields of its own; each call builds new request objects and a new wrapper
 * around the caller's callback.
 */
object MyAuctionLotRecordsApi : RequestFacade() {

    /**
     * The page number is multiplied by the fixed page size of 10, so page 0 asks for offset 0 and
     * page 3 for offset 30; a very large page value overflows the Int multiplication.
     */
    fun loadByTab(auctionRecordTab: String, page: Int, source: String?, httpCallback: FacadeCallback<MyAuctionOverview>) {
        val parameter = Api_AUCTIONCLIENT_PageParameter().apply {
            limit = 10//总数默认传10
            offset = page * 10//offset默认传page*10
        }
        val myAuctionLotReq = Api_AUCTIONCLIENT_MyAuctionLotReq().apply {
            this.auctionRecordTab = auctionRecordTab
            this.page = parameter
            // A null or empty source leaves the request's source field at its default instead of
            // setting it to an empty string.
            if (!source.isNullOrEmpty()) {
                this.source = source
            }
        }
        // The caller never receives the raw response, because MyAuctionLotRecordsCallback reshapes
        // it into MyAuctionOverview first.
        BaseFacade.requestAsync(AuctionClient_GetMyAuctionLotRecords(myAuctionLotReq), MyAuctionLotRecordsCallback(httpCallback))
    }

    /**
     * Uses the same page arithmetic as loadByTab but has no source option, and sends the paging
     * object to the node request alongside the status.
     */
    fun loadByStatus(auctionStatus: String, page: Int, httpCallback: FacadeCallback<MyAuctionOverview>) {
        val parameter = Api_NodePageParameter().apply {
            limit = 10//总数默认传10
            offset = page * 10//offset默认传page*10
        }
        BaseFacade.requestAsync(Node_auctionClient_GetMyAuctionLotRecords(auctionStatus, parameter), NodeAuctionLotRecordsCallback(httpCallback))
    }

    class MyAuctionLotRecordsCallback(
        private val httpCallback: FacadeCallback<MyAuctionOverview>
    ) : FacadeCallback<Api_AUCTIONCLIENT_MyAuctionLotResponse>() {
        override fun onSuccess(response: Api_AUCTIONCLIENT_MyAuctionLotResponse?) {
            super.onSuccess(response)
            // Only lotRecords and the two counts come from this response, and the three item lists
            // are always empty; a null response or null field gives an empty list or a zero count
            // instead of failing.
            val overview = MyAuctionOverview(
                myBiddingAuctionItemVMs = emptyList(), // 出价中的
                myUnSucceedBidAuctionItemVMs = emptyList(), // 未出价成功的
                mySucceedBidAuctionItemVMs = emptyList(), // 已出价成功的
                lotRecords = response?.auctionLotRecords?.toList() ?: emptyList(),// 已中拍卖品
                myAuctionCountVM = MyAuctionCount(
                    biddingLotCount = response?.biddingLotCount ?: 0,
                    notPaidLotCount = response?.notPaidLotCount ?: 0
                )
            )
            httpCallback.onSuccess(overview)
        }

        /**
         * Each lifecycle override calls super first and then forwards the same event unchanged to
         * the caller's callback.
         */
        override fun onFailed(msg: SimpleMsg?) {
            super.onFailed(msg)
            httpCallback.onFailed(msg)
        }

        override fun onStart() {
            super.onStart()
            httpCallback.onStart()
        }

        override fun onFinish() {
            super.onFinish()
            httpCallback.onFinish()
        }
    }

    /**
     * Adapter for the node request, which copies each raw record field by field into the app's
     * item types.
     */
    class NodeAuctionLotRecordsCallback(
        private val httpCallback: FacadeCallback<MyAuctionOverview>
    ) : FacadeCallback<Api_NodeAUCTIONCLIENT_GetMyAuctionLotRecordsResponse>() {
        override fun onSuccess(response: Api_NodeAUCTIONCLIENT_GetMyAuctionLotRecordsResponse?) {
            super.onSuccess(response)
            val bidRecords = ArrayList<MyBiddingAuctionItem>()
            // A null at any step of the biddingList chain skips the loop and leaves an empty list;
            // both spm and productSpm are taken from the record's productSpm.
            response?.biddingList?.joinedAuctionRecordList?.toList()?.forEach { jt->
                val item = MyBiddingAuctionItem(
                    activityId = jt.amActivityId,
                    spuId = jt.spuId,
                    skuId = jt.skuId,
                    lotAuctionInfo = jt.lotAuctionInfo,
                    desc = jt.desc,
                    productSpm = jt.productSpm,
                    auctionState = jt.auctionState,
                    ahead = jt.ahead,
                    remark = jt.remark,
                    auctionWay = jt.auctionWay,
                    spm = jt.productSpm
                )
                bidRecords.add(item)
            }
            val successRecords = ArrayList<MySucceedBidAuctionItem>()
            // Each finished purchase becomes a MySucceedBidAuctionItem carrying its payment and
            // order fields; a null chain gives an empty list.
            response?.finishedList?.purchasedLotRecordList?.toList()?.forEach { pt ->
                val item = MySucceedBidAuctionItem(
                    activityId = pt.amActivityId,
                    spuId = pt.spuId,
                    skuId = pt.skuId,
                    lotAuctionInfo = pt.lotAuctionInfo,
                    desc = pt.desc,
                    productSpm = pt.productSpm,
                    orderNumber = pt.orderNumber,
                    payingState = pt.payingState,
                    payTime = pt.payTime,
                    paidAmount = pt.paidAmount,
                    unpaidAmount = pt.unpaidAmount,
                    payDeadline = pt.payDeadline,
                    payDeadlineCountdown = pt.payDeadlineCountdown,
                    checkstandUrl = pt.checkstandUrl,
                    orderDetailUrl = pt.orderDetailUrl,
                    payableCommission = pt.payableCommission
                )
                successRecords.add(item)
            }
            val failedRecords = ArrayList<MyUnSucceedBidAuctionItem>()
            // Unsuccessful bids come in the same joinedAuctionRecordList shape as bidding entries
            // and are mapped with the same fields.
            response?.unSuccessfulBid?.joinedAuctionRecordList?.toList()?.forEach { jt->
                val item = MyUnSucceedBidAuctionItem(
                    activityId = jt.amActivityId,
                    spuId = jt.spuId,
                    skuId = jt.skuId,
                    lotAuctionInfo = jt.lotAuctionInfo,
                    desc = jt.desc,
                    productSpm = jt.productSpm,
                    auctionState = jt.auctionState,
                    ahead = jt.ahead,
                    remark = jt.remark,
                    auctionWay = jt.auctionWay,
                    spm = jt.productSpm
                )
                failedRecords.add(item)
            }

            // This path supplies no won-lot records and no bidding count, so lotRecords is empty
            // and biddingLotCount is fixed at 0; notPaidLotCount falls back to 0 on a null
            // response.
            val overview = MyAuctionOverview(
                myBiddingAuctionItemVMs = bidRecords,
                myUnSucceedBidAuctionItemVMs = failedRecords,
                mySucceedBidAuctionItemVMs = successRecords,
                lotRecords = emptyList(),// 已中拍卖品
                myAuctionCountVM = MyAuctionCount(
                    biddingLotCount = 0,
                    notPaidLotCount = response?.notPaidLotCount ?: 0
                )
            )
            httpCallback.onSuccess(overview)
        }

        override fun onFailed(msg: SimpleMsg?) {
            super.onFailed(msg)
            httpCallback.onFailed(msg)
        }

        override fun onStart() {
            super.onStart()
            httpCallback.onStart()
        }

        override fun onFinish() {
            super.onFinish()
            httpCallback.onFinish()
        }
    }
}
