/*
 * Wraps the auction API calls behind static functions on the companion object, in three styles:
 * callback-based async requests, suspend functions and an AsyncWork-based query. Paged lot-group
 * fetches go through PagingLotGroupCallback, and toLotItems then flattens the groups into list
 * rows. The suspend fetchers build a request, run it on the given dispatcher and return the
 * request object, so callers read the outcome from the ApiCall. The date helpers format and
 * classify auction times relative to the current device time.
 */
package com.dorsavex.auction.common.bid

import android.content.Context
import com.dorsavex.auction.common.lot.AuctionListItem
import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.api.request.AuctionClient_BidForSku
import com.dorsavex.m.app.client.api.request.AuctionClient_GetDepositPayingInfoV2
import com.dorsavex.m.app.client.api.request.AuctionClient_GetLotAuctionInfoV3
import com.dorsavex.m.app.client.api.request.AuctionClient_GetMyAuctionAccount
import com.dorsavex.m.app.client.api.request.Node_auctionClient_GetPagingLotGroupV2
import com.dorsavex.m.app.client.api.request.Node_auctionClient_QueryAuctionSkuState
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_BidRequest
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_DepositPayingInfoV2
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_LotAuctionInfo
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_MyAuctionBriefInfo
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionSkuState
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotGroup
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter
import com.dorsavex.m.app.client.facade.AsyncWork
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.utils.DateUtils
import com.milania.utils.DateUtil
import com.milania.utils.StringUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * 拍卖页面的facade
 */
class AuctionBidFacade : BaseFacade() {
    
    /**
     * All functions live here, so callers invoke them on the class without creating an instance.
     */
    companion object {
        /**
         * 分页获取lotGroup列表
         */
        fun fetchPagingLotGroups(context: Context,
                                 activityId: Int,
                                 page: Int,
                                 lastVersion: String,
                                 httpCallback: FacadeCallback<Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes>) {
            // The page size is fixed at 20 and the page number is zero-based: page 0 gives offset
            // 0, and page 2 gives offset 40.
            val offset = 20
            val pageJoin = Api_NodePageParameter()
            pageJoin.limit = offset
            pageJoin.offset = offset * page
            val request = Node_auctionClient_GetPagingLotGroupV2(activityId, pageJoin)
            // An empty lastVersion is not sent, which leaves the server field unset.
            if (lastVersion.isNotEmpty()) {
                request.setLastVersion(lastVersion)
            }
            // The wrapper moves subscribed groups to the front of the list before the caller's
            // callback sees the response.
            requestAsync(request, PagingLotGroupCallback(httpCallback, context))
        }

        /**
         * Flattens the groups into rows, with each group's header row followed by one row per lot.
         * For example, groups holding 2 lots and 0 lots give 3 + 1 = 4 rows. An empty input gives
         * an empty list.
         */
        fun toLotItems(list: List<Api_NodeAUCTIONCLIENT_LotGroup>): MutableList<AuctionListItem> {
            val lotItems: MutableList<AuctionListItem> = ArrayList<AuctionListItem>()
            var i = 0
            if (!StringUtils.isEmpty(list)) {
                // 遍历拍品组
                while (i < list.size) {
                    // 将拍品组的头部添加到lotItems中
                    val lotGroup = list[i]
                    lotItems.add(AuctionListItem(lotGroup))
                    if (!StringUtils.isEmpty(lotGroup.lotAuctionInfoList)) {
                        var j = 0
                        // 遍历拍品组中的拍品列表

                        while (j < lotGroup.lotAuctionInfoList.size) {
                            // 将拍品列表的每一项添加到lotItems中
                            lotItems.add(AuctionListItem(lotGroup.lotAuctionInfoList[j]))
                            j++
                        }
                    }
                    i++
                }
            }
            return lotItems
        }

        suspend fun fetchDepositPayingInfo(pageUrl: String, 
                                           activityId: Int,
                                           dispatcher: CoroutineDispatcher = Dispatchers.IO): ApiCall<Api_AUCTIONCLIENT_DepositPayingInfoV2> {
            val request = AuctionClient_GetDepositPayingInfoV2(activityId)
            // The blocking request runs on the dispatcher, which is IO by default. The same
            // request object is returned, and its response and return code are read by the caller.
            return withContext(dispatcher) {
                requestWithPageUrl(pageUrl, request)
                request
            }
        }


        suspend fun fetchLotAuctionInfo (pageUrl: String,
                                         activityId: Int,
                                         spuId: Int,
                                         skuId: Int,
                                         dispatcher: CoroutineDispatcher = Dispatchers.IO) : ApiCall<Api_AUCTIONCLIENT_LotAuctionInfo> {
            val request = AuctionClient_GetLotAuctionInfoV3(activityId, skuId)
            // The spuId is not a constructor argument, so it is set separately before the call.
            request.setSpuId(spuId)
            return withContext(dispatcher) {
                requestWithPageUrl(pageUrl, request)
                request
            }
        }

        suspend fun fetchMyAuctionInfo(pageUrl: String,
                                       activityId: Int,
                                       skuId: Int,
                                       dispatcher: CoroutineDispatcher = Dispatchers.IO): ApiCall<Api_AUCTIONCLIENT_MyAuctionBriefInfo> {
            val request = AuctionClient_GetMyAuctionAccount()
            // Zero is treated as "not given", so the id is left unset rather than sent as 0.
            if (activityId != 0) {
                request.setActivityId(activityId)
            }
            if (skuId != 0) {
                request.setSkuId(skuId)
            }
            return withContext(dispatcher) {
                requestWithPageUrl(pageUrl, request)
                request
            }
        }

        // 格式化日期
        fun formatAuctionTime(date: Date?): String {
            // A null date gives an empty string.
            if (null == date) {
                return ""
            }
            val CURRENT_DATE = "yyyy-MM-dd"
            // 如果是今天
            if (DateUtil.formatMillis(date.time, CURRENT_DATE) == DateUtil.formatMillis(DateUtil.getCurrentTime(), CURRENT_DATE)) {
                return DateUtil.formatMillis(date.time, "HH:mm")
            }
            // 86,400,000 ms is one day. Adding it to now and comparing day strings detects
            // tomorrow. For example, at 23:00 on Monday, a Tuesday 09:00 date gives "明天09:00".
            val TOMORROW_TIMESTAMP = (60 * 60 * 1000 * 24).toLong()
            if (DateUtil.formatMillis(date.time, CURRENT_DATE) == DateUtil.formatMillis(DateUtil.getCurrentTime() + TOMORROW_TIMESTAMP, CURRENT_DATE)) {
                return "明天" + DateUtil.formatMillis(date.time, "HH:mm")
            }
            // 其他日期显示月日和时间
            return DateUtils.format(date, "MM月dd日 HH:mm")
        }

        // check date is too recent, less then 10min
        fun isRecent(date: Date?): Boolean {
            if (null == date) {
                return false
            }
            val TEN_MIN = (60 * 1000 * 10).toLong()
            // Returns true when the date is less than 600,000 ms ahead of now. That includes every
            // date already in the past, because the difference is then negative.
            return date.time - DateUtil.getCurrentTime() < TEN_MIN
        }

        fun placeBid(amActivityId: Int, spuId: Int, skuId: Int,
                     markupMultiple: Int,
                     markupMultiplePrice: Int,
                     currentPrice: Int, isAdditionalBid: Boolean, httpCallback: FacadeCallback<Api_BoolResp>) {
            val request = Api_AUCTIONCLIENT_BidRequest()
            request.amActivityId = amActivityId
            request.spuId = spuId
            request.skuId = skuId
            request.currentPrice = currentPrice
            request.markupMultiple = markupMultiple
            request.markupMultiplePrice = markupMultiplePrice
            request.isAdditionalBid = isAdditionalBid
            val apiCall = AuctionClient_BidForSku(request)
            // The platform is always reported as "android" for bids placed here.
            apiCall.setPlatform("android")
            // The call is fire-and-forget, and the outcome arrives only through httpCallback.
            requestAsync(apiCall, httpCallback)
        }

        fun querySkuStateAsync(activityId: Int, spuId: Int, skuId: Int, viewHandler: EmptyCallback<Api_NodeAUCTIONCLIENT_AuctionSkuState>) {
            // The blocking querySkuState is wrapped in an AsyncWork and handed to execute together
            // with viewHandler, which receives the result.
            execute(object : AsyncWork<Any?> {
                override fun doWork(): Api_NodeAUCTIONCLIENT_AuctionSkuState? {
                    return this@Companion.querySkuState(activityId, spuId, skuId)
                }
            }, viewHandler)
        }

        /**
         * Blocking call. Return code 0 yields the response. Any other code stores a SimpleMsg as
         * the BaseFacade pending message and yields null.
         */
        private fun querySkuState(activityId: Int, spuId: Int, skuId: Int): Api_NodeAUCTIONCLIENT_AuctionSkuState? {
            val apiCall: ApiCall<Api_NodeAUCTIONCLIENT_AuctionSkuState> = Node_auctionClient_QueryAuctionSkuState(activityId, spuId, skuId)
            request(apiCall)
            if (apiCall.getReturnCode() == 0) {
                return apiCall.getResponse()
            } else {
                BaseFacade.setPendingMessage(SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()))
            }
            return null
        }
    }
}
