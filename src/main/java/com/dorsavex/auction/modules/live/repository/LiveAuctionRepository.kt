/*
 * Fetches the current live auction state for an activity and hands it to the caller as an
 * AucLiveEntity. The request runs asynchronously through BaseFacade. The inner callback forwards
 * start, failure and finish unchanged, and on success groups the bid records with the inherited
 * groupBidRecords before building the entity.
 */
package com.dorsavex.auction.modules.live.repository

import com.dorsavex.auction.BidRecordRepository
import com.dorsavex.auction.counter.ItemGroups
import com.dorsavex.auction.modules.live.auclive.AucLiveEntity
import com.dorsavex.m.app.client.api.request.Node_auctionClient_GetCurrentLiveAuctionInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg

class LiveAuctionRepository : BidRecordRepository() {

    fun getCurrentLiveAuctionInfo(amActivityId: Int, httpCallback: FacadeCallback<AucLiveEntity?>) {
        // Each override calls super before forwarding, so the wrapper's own handling runs ahead of
        // the caller's.
        BaseFacade.requestAsync(Node_auctionClient_GetCurrentLiveAuctionInfo(amActivityId), object: FacadeCallback<Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse?>() {
            override fun onSuccess(data: Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse?) {
                super.onSuccess(data)
                val response = ItemGroups().also {
                    // The count falls back to 0 when the response or its bid-record block is null,
                    // and a null record list is passed on to groupBidRecords unchanged.
                    it.count = data?.auctionBidRecords?.count ?: 0
                    it.groups = groupBidRecords(data?.auctionBidRecords?.bidRecordList)
                }
                // data may be null here, and it is passed to create as is.
                httpCallback.onSuccess(AucLiveEntity.create(data, response))
            }

            override fun onStart() {
                super.onStart()
                httpCallback.onStart()
            }

            override fun onFailed(msg: SimpleMsg) {
                super.onFailed(msg)
                httpCallback.onFailed(msg)
            }

            override fun onFinish() {
                super.onFinish()
                httpCallback.onFinish()
            }
        })
    }
}
