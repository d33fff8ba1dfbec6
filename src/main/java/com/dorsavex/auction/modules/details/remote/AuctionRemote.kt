/*
 * Wraps six auction client requests as companion functions: each builds a request object from the
 * ids it gets and passes it, with a typed FacadeCallback, to requestAsync from BaseFacade. None
 * returns a value; the response comes back through the callback. They share no state and impose no
 * call order.
 */
package com.dorsavex.auction.modules.details.remote

import com.dorsavex.m.app.client.api.request.AuctionClient_CancelProxyBidForLot
import com.dorsavex.m.app.client.api.request.AuctionClient_GetAuctionActivityDetailInfo
import com.dorsavex.m.app.client.api.request.AuctionClient_GetLotAuctionInfoV3
import com.dorsavex.m.app.client.api.request.AuctionClient_GetLotDetailWithUserInfo
import com.dorsavex.m.app.client.api.request.AuctionClient_SetProxyBidForLot
import com.dorsavex.m.app.client.api.request.AuctionClient_ValidCanSetProxyBid
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionActivityDetailInfo
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_LotAuctionInfo
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_LotDetailWithUserInfo
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_SetProxyBidReq
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_SetProxyBidResult
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_ValidSetProxyBidResult
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback

class AuctionRemote: BaseFacade(){
    companion object {

        fun fetchAuctionActivityDetail(amActivityId : Int, httpCallback: FacadeCallback<Api_AUCTIONCLIENT_AuctionActivityDetailInfo>){
            requestAsync(AuctionClient_GetAuctionActivityDetailInfo(amActivityId), httpCallback)
        }

        /**
         * Puts the three values on a request body object rather than constructor arguments; the
         * target price is not range checked here.
         */
        fun setProxyBid(amActivityId: Int, skuId: Int, proxyTargetPrice: Int, httpCallback: FacadeCallback<Api_AUCTIONCLIENT_SetProxyBidResult>){
            val req = Api_AUCTIONCLIENT_SetProxyBidReq()
            req.amActivityId = amActivityId
            req.skuId = skuId
            req.proxyTargetPrice = proxyTargetPrice
            requestAsync(AuctionClient_SetProxyBidForLot(req),httpCallback)
        }

        @JvmStatic
        fun validCanSetProxyBid(amActivityId: Int,skuId: Int,httpCallback: FacadeCallback<Api_AUCTIONCLIENT_ValidSetProxyBidResult>){
            requestAsync(AuctionClient_ValidCanSetProxyBid(amActivityId,skuId),httpCallback)
        }

        fun fetchLotAuctionInfo(amActivityId: Int,spuId: Int,skuId: Int,httpCallback: FacadeCallback<Api_AUCTIONCLIENT_LotAuctionInfo>){
            // The constructor takes only the activity and sku ids; spuId is set on the object
            // before sending.
            val v = AuctionClient_GetLotAuctionInfoV3(amActivityId,skuId)
            v.spuId = spuId
            requestAsync(v,httpCallback)
        }

        /**
         * Identifies the lot by activity and sku id only, with no spu id.
         */
        fun cancelProxyBid(amActivityId: Int,skuId: Int,httpCallback: FacadeCallback<Api_BoolResp>){
            requestAsync(AuctionClient_CancelProxyBidForLot(amActivityId,skuId), httpCallback)
        }

        fun fetchLotDetailWithUserInfo(spuId : Int, skuId : Int,httpCallback: FacadeCallback<Api_AUCTIONCLIENT_LotDetailWithUserInfo>){
            // Here the constructor takes spuId and skuId is assigned afterwards, the reverse of
            // fetchLotAuctionInfo.
            val info = AuctionClient_GetLotDetailWithUserInfo(spuId)
            info.skuId = skuId
            requestAsync(info , httpCallback)
        }
    }
}
