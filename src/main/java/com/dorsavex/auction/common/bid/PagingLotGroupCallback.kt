/*
 * Decorates a caller's paging callback. On success it moves the user's subscribed lot groups to
 * the top of the group list, marked as bidding, and then forwards every lifecycle event. Each
 * override runs the base behaviour first and then delegates to the wrapped callback in the same
 * order.
 */
package com.dorsavex.auction.common.bid

import android.content.Context
import com.dorsavex.auction.R
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotGroup
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotGroupHeaderTitle
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg

class PagingLotGroupCallback(private val httpCallback: FacadeCallback<Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes>,
                             private val context: Context) : FacadeCallback<Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes>() {
    /**
     * Each subscribed group gets a new header whose date text shows its lot count. Its state is
     * forced to BIDDING with no bidding delay, and the groups are inserted at index 0 in their
     * original order. The response is forwarded even when null or without subscriptions.
     */
    public override fun onSuccess(res: Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes?) {
        super.onSuccess(res)
        // 将我要竞价的拍品添加到lotGroupList中，且竞价的拍品组放在最上面
        if (!res?.subscribeGroupList.isNullOrEmpty()) {
            var lotAuctionInfoGroup: Api_NodeAUCTIONCLIENT_LotGroup
            for (i in res?.subscribeGroupList!!.indices) {
                lotAuctionInfoGroup = res.subscribeGroupList!![i]
                lotAuctionInfoGroup.headerTitle = Api_NodeAUCTIONCLIENT_LotGroupHeaderTitle()
                lotAuctionInfoGroup.headerTitle.dateDesc = context.getString(R.string.yit_auction_pieces_amount, lotAuctionInfoGroup.lotAuctionInfoList.size)
                lotAuctionInfoGroup.activityState = "BIDDING"
                lotAuctionInfoGroup.isBiddingDelay = false
            }
            res.lotGroupList.addAll(0, res.subscribeGroupList!!)
        }
        httpCallback.onSuccess(res)
    }
    /**
     * Forwarded after the base start handling.
     */
    public override fun onStart() {
        super.onStart()
        httpCallback.onStart()
    }
    /**
     * The failure message is passed through unchanged.
     */
    public override fun onFailed(msg: SimpleMsg?) {
        super.onFailed(msg)
        httpCallback.onFailed(msg)
    }
    public override fun onFinish() {
        super.onFinish()
        httpCallback.onFinish()
    }
}
