/*
 * Builds deposit-related auction requests and sends them through BaseFacade in two styles. The
 * callback methods fill a request and pass it, with a FacadeCallback, to BaseFacade.requestAsync.
 * The suspend methods fill a request and run BaseFacade.requestWithPageUrl on the given
 * dispatcher, which defaults to Dispatchers.IO. They then return that same request object as the
 * ApiCall, so callers read the outcome from it after the call finishes. Zero ids and null or empty
 * source strings are left unset rather than sent, and three methods mark the platform as
 * "android".
 */
package com.dorsavex.auction.deposit.facade

import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.api.request.AuctionClient_ApplyRefundDeposit
import com.dorsavex.m.app.client.api.request.AuctionClient_CreateDepositOrder
import com.dorsavex.m.app.client.api.request.AuctionClient_GetBiddingNumber
import com.dorsavex.m.app.client.api.request.AuctionClient_GetDepositDetailV2
import com.dorsavex.m.app.client.api.request.AuctionClient_GetMyAuctionAccount
import com.dorsavex.m.app.client.api.request.AuctionClient_RenderDepositOrderInfo
import com.dorsavex.m.app.client.api.request.AuctionClient_ValidateDepositAmount
import com.dorsavex.m.app.client.api.request.AuctionClient_ValidateRefundDeposit
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_BiddingNumberResp
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_CreateDepositOrderRequest
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_CreateDepositOrderResponse
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_DepositDetailResponse
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_DepositOrderRespV2
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_MyAuctionBriefInfo
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_PageParameter
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_RefundDepositReq
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_RefundDepositResp
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_ValidateDepositResponse
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.RequestFacade
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Declared as an object with no fields, so each call builds its own request and calls share no
 * state.
 */
object DepositFacadeV2: RequestFacade() {

    fun getDepositOrderInfo(amActivityId: Int,
                            skuId: Int,
                            source: String?,
                            httpCallback: FacadeCallback<Api_AUCTIONCLIENT_DepositOrderRespV2>) {
        val request = AuctionClient_RenderDepositOrderInfo()
        // A zero id counts as absent and is not written, so amActivityId 0 with skuId 5 sends only
        // skuId.
        if (amActivityId != 0) {
            request.amActivityId = amActivityId
        }
        request.platform = "android"
        if (skuId != 0) {
            request.skuId = skuId
        }
        // isNullOrEmpty skips both null and "", so in either case the request keeps its own
        // default for source.
        if (!source.isNullOrEmpty()) {
            request.source = source
        }
        BaseFacade.requestAsync(request, httpCallback)
    }

    fun getMyAuctionAccount(activityId: Int, skuId: Int,
                            httpCallback: FacadeCallback<Api_AUCTIONCLIENT_MyAuctionBriefInfo>) {
        val request = AuctionClient_GetMyAuctionAccount()
        if (activityId != 0) {
            request.activityId = activityId
        }
        if (skuId != 0) {
            request.skuId = skuId
        }
        BaseFacade.requestAsync(request, httpCallback)
    }

    suspend fun refreshDepositOrderInfo(pageUrl: String?,
                                        amActivityId: Int,
                                        depositAmount: Int,
                                        skuId: Int = 0,
                                        source: String? = null,
                                        context: CoroutineDispatcher = Dispatchers.IO
    ): ApiCall<Api_AUCTIONCLIENT_DepositOrderRespV2> {

        val request = AuctionClient_RenderDepositOrderInfo()
        if (amActivityId != 0) {
            request.amActivityId = amActivityId
        }
        // Unlike the ids, depositAmount is written even when it is zero, so a zero amount is still
        // sent.
        request.depositAmount = depositAmount
        request.platform = "android"
        if (skuId != 0) {
            request.skuId = skuId
        }
        if (!source.isNullOrEmpty()) {
            request.source = source
        }

        // withContext runs the request on the chosen dispatcher and resumes the caller only after
        // requestWithPageUrl returns; the request object itself is the ApiCall handed back.
        return withContext(context) {
            BaseFacade.requestWithPageUrl(pageUrl, request)
            request
        }
    }

    suspend fun createDepositOrder(pageUrl: String?,
                                   amActivityId: Int,
                                   depositAmount: Int,
                                   submitKey: String?,
                                   totalActualPrice: Int,
                                   userCouponId: Long ,
                                   context: CoroutineDispatcher = Dispatchers.IO
    ): ApiCall<Api_AUCTIONCLIENT_CreateDepositOrderResponse> {

        // Every field is copied unconditionally, so a zero amActivityId, a null submitKey or a
        // zero userCouponId is sent as given, unlike the skip-on-zero rule elsewhere in this
        // object.
        val data = Api_AUCTIONCLIENT_CreateDepositOrderRequest()
        data.amActivityId = amActivityId
        data.depositAmount = depositAmount
        data.submitKey = submitKey
        data.totalActualPrice = totalActualPrice
        data.userCouponId = userCouponId
        data.platform = "android"

        val request = AuctionClient_CreateDepositOrder(data)
        return withContext(context) {
            BaseFacade.requestWithPageUrl(pageUrl, request)
            request
        }
    }

    suspend fun validateDepositAmount(pageUrl: String?,
                                      amActivityId: Int,
                                      depositAmount: Int,
                                      skuId: Int = 0,
                                      context: CoroutineDispatcher = Dispatchers.IO
    ): ApiCall<Api_AUCTIONCLIENT_ValidateDepositResponse> {
        // The amount goes into the constructor and is always sent, while the activity and sku ids
        // follow the same skip-on-zero rule as the render request.
        val request = AuctionClient_ValidateDepositAmount(depositAmount)
        if (amActivityId != 0) {
            request.amActivityId = amActivityId
        }
        if (skuId != 0) {
            request.skuId = skuId
        }
        return withContext(context) {
            BaseFacade.requestWithPageUrl(pageUrl, request)
            request
        }
    }

    /**
     * source is passed straight to the request constructor, null included, with no empty check.
     */
    fun getBiddingNumber(source: String?, httpCallback: FacadeCallback<Api_AUCTIONCLIENT_BiddingNumberResp>) {
        val request = AuctionClient_GetBiddingNumber(source)
        BaseFacade.requestAsync(request, httpCallback)
    }

    /**
     * offset and limit are placed unchanged in a page parameter object; this method does no range
     * checks on them.
     */
    fun getDepositDetail(offset: Int, limit: Int, httpCallback: FacadeCallback<Api_AUCTIONCLIENT_DepositDetailResponse>) {
        val data = Api_AUCTIONCLIENT_PageParameter()
        data.limit = limit
        data.offset = offset
        val request = AuctionClient_GetDepositDetailV2(data)
        BaseFacade.requestAsync(request, httpCallback)
    }

    suspend fun applyRefundDeposit(pageUrl: String?,
                                   refundDeposit: Int,
                                   totalValidDeposit: Int,
                                   context: CoroutineDispatcher = Dispatchers.IO): ApiCall<Api_AUCTIONCLIENT_RefundDepositResp> {
        // Both amounts are sent as given; this method does not compare refundDeposit with
        // totalValidDeposit.
        val data =  Api_AUCTIONCLIENT_RefundDepositReq()
        data.refundDeposit = refundDeposit
        data.totalValidDeposit = totalValidDeposit

        val request = AuctionClient_ApplyRefundDeposit(data)
        return withContext(context) {
            BaseFacade.requestWithPageUrl(pageUrl, request)
            request
        }
    }

    suspend fun validateRefundDepositAmount(pageUrl: String?,
                                            refundDeposit: Int,
                                            context: CoroutineDispatcher = Dispatchers.IO
    ):  ApiCall<Api_AUCTIONCLIENT_ValidateDepositResponse> {
        // Only the refund amount is sent, and the response type is shared with
        // validateDepositAmount.
        val request = AuctionClient_ValidateRefundDeposit(refundDeposit)
        return withContext(context) {
            BaseFacade.requestWithPageUrl(pageUrl, request)
            request
        }
    }
}
