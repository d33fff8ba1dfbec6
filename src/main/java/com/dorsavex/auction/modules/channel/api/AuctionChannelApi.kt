/*
 * Builds auction channel requests and sends each one through requestAsync, with the result
 * delivered to the caller's FacadeCallback. The instance methods fetch the channel for a tag and a
 * sorted product feed page. The companion methods add or cancel an activity notification and can
 * be called without an instance. Both companion methods pass the activity id with the fixed type
 * "AUCTION".
 */
package com.dorsavex.auction.modules.channel.api

import com.dorsavex.m.app.client.api.request.Node_activityNotify_AddActivityNotifyV2
import com.dorsavex.m.app.client.api.request.Node_activityNotify_CancelActivityNotifyV2
import com.dorsavex.m.app.client.api.request.Node_auctionClient_GetAuctionChannel
import com.dorsavex.m.app.client.api.request.Node_auctionSpuSearch_AuctionFeed
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetAuctionChannelResp
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONPRODUCTSEARCH_AuctionProductFeedParam
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_SessionRequest
import com.dorsavex.m.app.client.api.resp.Api_NodeBoolResp
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback

class AuctionChannelApi: BaseFacade() {

    /**
     * auctionTag may be null and is passed to the request unchanged.
     */
    fun fetchAuctionChannel(auctionTag: String?, httpCallback: FacadeCallback<Api_NodeAUCTIONCLIENT_GetAuctionChannelResp>) {
        val channel = Node_auctionClient_GetAuctionChannel()
        channel.setAuctionTag(auctionTag)
        requestAsync(channel, httpCallback)
    }

    /**
     * sessionId and pullNum go into a nested session request, while the sort type and direction
     * sit on the outer feed parameter.
     */
    fun fetchAuctionProductFeed(sessionId: String?, pullNum: Int, sortType: String?, sortAsc: Boolean, httpCallback: FacadeCallback<Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult>) {
        val param = Api_NodeAUCTIONPRODUCTSEARCH_AuctionProductFeedParam()
        val request = Api_NodeAUCTIONSPUSEARCH_SessionRequest()
        request.pullNum = pullNum
        request.sessionId = sessionId
        param.sessionRequest = request
        param.sortType = sortType
        param.sortAsc = sortAsc
        requestAsync(Node_auctionSpuSearch_AuctionFeed(param), httpCallback)
    }

    companion object {
        /**
         * Add and cancel build matching requests from the same activity id and "AUCTION" type, so
         * a notification added here can be cancelled with the same id. The callback result type is
         * nullable.
         */
        fun addActivityNotify(activityId: Int, callback: FacadeCallback<Api_NodeBoolResp?>) {
            BaseFacade.requestAsync(Node_activityNotify_AddActivityNotifyV2(activityId, "AUCTION"), callback)
        }

        fun cancelActivityNotify(activityId: Int, callback: FacadeCallback<Api_NodeBoolResp?>) {
            BaseFacade.requestAsync(Node_activityNotify_CancelActivityNotifyV2(activityId, "AUCTION"), callback)
        }
    }

}
