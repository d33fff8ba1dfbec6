/*
 * Loads the auction venue page and sends the venue's other requests. loadAuctionVenueEntity runs
 * the venue details request on a dispatcher. It rewrites segment URLs in the response, then builds
 * the base info, the spu lists, the filter groups (keeping the caller's earlier selections) and
 * the resource entities in the caller's id order, all in one AuctionVenuePageVM. The single-lot
 * lookup runs a private blocking helper through BaseFacade.execute; search, count, deposit,
 * hide-contact and live-notify calls go through requestAsync. AuctionSpuSearchCallback turns a raw
 * search result into an AuctionScreenResult and passes start, success, failure and finish on to
 * the wrapped callback.
 */
package com.dorsavex.auction.entrance

import com.dorsavex.auction.entrance.model.AuctionScreenResult
import com.dorsavex.auction.entrance.model.AuctionVenueBaseInfoVM
import com.dorsavex.auction.entrance.model.AuctionVenuePageVM
import com.dorsavex.auction.entrance.model.AuctionVenueScreenGroupVM
import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM
import com.dorsavex.auction.entrance.model.AuctionVenueSpuInfoVM
import com.dorsavex.auction.entrance.model.TopSpuInfo
import com.dorsavex.m.app.client.api.request.AuctionClient_HideContactYitInfo
import com.dorsavex.m.app.client.api.request.AuctionSpuSearch_AuctionActivitySpuSearchCount
import com.dorsavex.m.app.client.api.request.LiveVideoNotify_AddLiveVideoNotify
import com.dorsavex.m.app.client.api.request.LiveVideoNotify_CancelLiveVideoNotify
import com.dorsavex.m.app.client.api.request.Node_auctionClient_BatGetLotAuctionInfo
import com.dorsavex.m.app.client.api.request.Node_auctionClient_GetDepositPayInfo
import com.dorsavex.m.app.client.api.request.Node_auctionClient_GetAuctionVenueDetailsInfo
import com.dorsavex.m.app.client.api.request.Node_auctionSpuSearch_AuctionActivitySpuSearch
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONSPUSEARCH_AuctionActivitySpuSearchCountParam
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_DepositPayInfoResp
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult
import com.dorsavex.m.app.client.api.resp.Api_NodeSEGMENT_SegmentInfo
import com.dorsavex.m.app.client.api.resp.Api_NumberResp
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.RequestFacade
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.config.YitConfig
import com.milania.utils.Logger
import com.milania.utils.StringUtils
import com.milania.utils.page.PageUrlManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no fields of its own, so calls share no state here; each method builds a fresh request.
 */
object EntranceFacade : RequestFacade()  {

    /**
     * The VM always carries the request's returnCode and returnMessage. Other fields are filled
     * only when the code is 0 and a response exists. A non-cancellation exception during that
     * post-processing replaces the code with 1001.
     */
    suspend fun loadAuctionVenueEntity(
        activityId: Int,
        resourceIds: List<String>,
        pageRequestStatus: Int = 0,
        topSkuIds: List<Int>,
        activityTagName: String?,
        currentSelectedAuctionVenueScreenVMs: List<AuctionVenueScreenVM>,
        context: CoroutineDispatcher = Dispatchers.IO
    ): AuctionVenuePageVM {
        val entranceEntity = AuctionVenuePageVM()
        // Read before withContext, so the page lookup runs on the caller's thread, not on the
        // dispatcher.
        val pageUrl = PageUrlManager.findPageUrl()
        return withContext(context) {
            val request = Node_auctionClient_GetAuctionVenueDetailsInfo(activityId)
            request.pageRequestStatus = pageRequestStatus
            // An empty topSkuIds leaves the request's topSkuIds at its default rather than sending
            // an empty array.
            if (topSkuIds.isNotEmpty()){
                request.topSkuIds = topSkuIds.toIntArray()
            }
            request.activeTagName = activityTagName
            // Blocking call on the chosen dispatcher; it fills returnCode, returnMessage and
            // response on the request object.
            BaseFacade.requestWithPageUrl(pageUrl, request)

            entranceEntity.returnCode = request.returnCode
            entranceEntity.returnMessage = request.returnMessage
            // A zero code with a null response still returns a VM holding only the code and
            // message.
            if (request.returnCode == 0 && request.response != null) {
                //下载文件
                try {
                    val dynamicEntityList = request.response?.articleInfo?.dynamicEntityList
                    if (!StringUtils.isEmpty(dynamicEntityList)) {
                        // The non-null assertion depends on the isEmpty check just above.
                        for (dynamicEntity in dynamicEntityList!!) {
                            // Both the type name and the runtime type must match before the cast
                            // on the next lines.
                            if ("SegmentInfo" == dynamicEntity.typeName
                                && dynamicEntity.entity is Api_NodeSEGMENT_SegmentInfo
                            ) {
                                val segmentInfo =
                                    dynamicEntity.entity as Api_NodeSEGMENT_SegmentInfo
                                val html =
                                    YitConfig.getConfig(YitConfig.Type.HTML, segmentInfo.url)
                                val filePath = html.getContent()
                                // Mutates the response in place, so originAuctionActInfo, assigned
                                // below, already holds the rewritten url.
                                segmentInfo.url = filePath
                            }
                        }
                    }

                    // Assigned only after the segment rewrite, so every consumer sees the
                    // rewritten urls.
                    entranceEntity.originAuctionActInfo = request.response
                    entranceEntity.originAuctionActInfo?.let {
                        // liveRoomInfos and auctionBanners are copied with toList, giving the VM
                        // new lists. The other values are passed as they are.
                        entranceEntity.auctionVenueBaseInfoVM = AuctionVenueBaseInfoVM(
                            it.amActivityId,
                            it.amActivityName,
                            it.issueNo,
                            it.lotQuantity,
                            it.pv,
                            it.bidderQuantity,
                            it.articleId,
                            it.activityState,
                            it.startTime,
                            it.endTime,
                            it.totalHammerPrice,
                            it.purchasedLimitNum,
                            it.banner,
                            it.setActivityRemind,
                            it.auctionRulePictureUrl,
                            it.totalHammerPriceString,
                            it.commissionRatio,
                            it.minCommissionRatio,
                            it.maxCommissionRatio,
                            it.venuePageUrl,
                            it.activityTag,
                            it.auctionLocation,
                            it.liveRoomNo,
                            it.liveStartTime,
                            it.auctionWay,
                            it.conversationGroupId,
                            it.liveRoomInfos?.toList(),
                            it.auctionBanners?.toList(),
                            it.announcement,
                            it.auctionGuaranteePictureUrl,
                            it.depositPictureUrl,
                            it.cardText,
                            it.timeDesc,
                            it.isShowArticle,
                            it.setLotRemindCount,
                            it.articleInfo,
                            it.depositPayingInfo,
                            it.spmCollective,
                            it.resourceContentEntityList,
                            it.rulesUrl
                        )
                    }

                    // When auctionSpu is null, refreshData, showEntry and auctionVenueSpuInfoVM
                    // keep their defaults. Top entries are wrapped with a false flag, and null
                    // lists become empty ones.
                    entranceEntity.originAuctionActInfo?.auctionSpu?.let {
                        entranceEntity.refreshData = it.isRefreshData
                        entranceEntity.showEntry = it.showEntry
                        entranceEntity.auctionVenueSpuInfoVM = AuctionVenueSpuInfoVM(
                            activityId, it.activitySpuTotal,
                            it.topAuctionSpuInfoList?.map { info -> TopSpuInfo(info, false) }?.toMutableList() ?: arrayListOf(),
                            it.allAuctionSpuInfoList?.toList() ?: emptyList()
                        )
                    }

                    // Built and assigned even when there are no filters, so the field becomes an
                    // empty list rather than staying stale.
                    val newAuctionVenueScreenGroupVMs = arrayListOf<AuctionVenueScreenGroupVM>()
                    entranceEntity.originAuctionActInfo?.auctionSpu?.let { auctionSpu ->
                        auctionSpu.filters?.forEach { filter ->
                            val children: ArrayList<AuctionVenueScreenVM> = arrayListOf()
                            filter.filterValues?.forEach {
                                val vm = AuctionVenueScreenVM(it)
                                // Relies on AuctionVenueScreenVM equality: a value selected before
                                // is marked selected in the fresh instance only if equals treats
                                // the two as the same.
                                if (currentSelectedAuctionVenueScreenVMs.contains(vm)) {
                                    vm.selected = true
                                }
                                children.add(vm)
                            }
                            // Null exposure and click events become empty strings.
                            newAuctionVenueScreenGroupVMs.add(
                                AuctionVenueScreenGroupVM(
                                    filter.name,
                                    filter.showOut,
                                    filter.showInPop,
                                    filter.exposureEvent.orEmpty(),
                                    filter.clickEvent.orEmpty(),
                                    children
                                )
                            )
                        }
                    }
                    entranceEntity.newAuctionVenueScreenGroupVMs = newAuctionVenueScreenGroupVMs

                    // If the list is null, resourceContentEntities is left unchanged.
                    entranceEntity.originAuctionActInfo?.resourceContentEntityList?.let {
                        val cache = arrayListOf<Api_URDM_ResourceContentEntity>()
                        it.forEach {item ->
                            val serialize = item.serialize()
                            // The serialize/deserialize round trip yields new entity objects,
                            // separate from those held in originAuctionActInfo.
                            val deserialize = Api_URDM_ResourceContentEntity.deserialize(serialize)
                            cache.add(deserialize)
                        }
                        // keep the order of resourceIds, taking the first entity matching each id
                        val resourceContentEntities = arrayListOf<Api_URDM_ResourceContentEntity>()
                        // Example: resourceIds ["b","a","c"] with cached ids a and b gives [b, a].
                        // Ids without a match are dropped, and a repeated id adds the same entity
                        // twice.
                        resourceIds.forEach { resourceId ->
                            cache.firstOrNull { item -> item.resourceId == resourceId }?.let { item ->
                                resourceContentEntities.add(item)
                            }
                        }
                        entranceEntity.resourceContentEntities = resourceContentEntities
                    }

                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Rethrown so coroutine cancellation propagates instead of being turned into
                    // an error code.
                    if (e is CancellationException) {
                        throw e
                    }
                    e.printStackTrace()
                    Logger.reportException("download segment failed", e)
                    // Fields assigned before the failure stay set; only the code and message are
                    // overwritten.
                    entranceEntity.returnCode = 1001
                    entranceEntity.returnMessage = "出错啦"
                }

            }
            entranceEntity
        }
    }

    /**
     * Runs the blocking lookup through BaseFacade.execute and delivers its result, which may be
     * null, to the callback. The callback itself may be null.
     */
    fun loadLotAuctionInfoAsync(
        activityId: Int,
        lotId: Int,
        callback: EmptyCallback<Api_NodeAUCTIONCLIENT_LotAuctionInfo?>?
    ) {
        BaseFacade.execute({ lotAuctionInfo(activityId, lotId) }, callback)
    }

    /**
     * 查询单个拍卖信息
     */
    private fun lotAuctionInfo(activityId: Int, lodId: Int): Api_NodeAUCTIONCLIENT_LotAuctionInfo? {
        // The batch endpoint takes an array, so the single id is wrapped in a one-element array.
        val request = Node_auctionClient_BatGetLotAuctionInfo(activityId, intArrayOf(lodId))
        BaseFacade.request(request)
        // Returns the first lot on success. A zero code with an empty list returns null without
        // setting any message.
        if (request.returnCode == 0) {
            if (request.response.lotAuctionInfoList.isNotEmpty()) {
                return request.response.lotAuctionInfoList[0]
            }
        } else {
            // On failure the code and message are stored with setPendingMessage, and null is
            // returned.
            BaseFacade.setPendingMessage(SimpleMsg(request.returnCode, request.returnMessage))
        }
        return null
    }

    /**
     * 搜索场次sku
     */
    fun searchAuctionActivitySpus(
        activityId: Int,
        subscribe: Int,
        leakage: Int,
        sortType: String,
        sortAsc: Boolean,
        categoryFilterValues: List<String>,
        screenValues: List<String>,
        httpCallback: FacadeCallback<AuctionScreenResult>
    ) {
        // Note the mapping: screenValues goes to filterValues and categoryFilterValues goes to
        // catFilterValues.
        val param = Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam()
        param.activityId = activityId
        param.subscribe = subscribe
        param.leakage = leakage
        param.sortType = sortType
        param.sortAsc = sortAsc
        param.filterValues = screenValues
        param.catFilterValues = categoryFilterValues
        // The caller's callback is wrapped, so it receives an AuctionScreenResult instead of the
        // raw search result.
        BaseFacade.requestAsync(Node_auctionSpuSearch_AuctionActivitySpuSearch(param), AuctionSpuSearchCallback(httpCallback))
    }

    fun countAuctionActivitySpus(
        activityId: Int,
        subscribe: Int,
        leakage: Int,
        categoryFilterValues: List<String>,
        screenValues: List<String>,
        httpCallback: FacadeCallback<Api_NumberResp>
    ) {
        // Same filters as the search, with the same mapping, but without sort fields, since only a
        // count is requested.
        val param = Api_AUCTIONSPUSEARCH_AuctionActivitySpuSearchCountParam()
        param.activityId = activityId
        param.subscribe = subscribe
        param.leakage = leakage
        param.filterValues = screenValues
        param.catFilterValues = categoryFilterValues
        BaseFacade.requestAsync(AuctionSpuSearch_AuctionActivitySpuSearchCount(param), httpCallback)
    }

    /**
     * Adapter between the raw search response and the caller's callback. Each override calls super
     * first, then the wrapped callback.
     */
    class AuctionSpuSearchCallback constructor(private val callback: FacadeCallback<AuctionScreenResult>) : FacadeCallback<Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult>() {
        override fun onSuccess(result: Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult?) {
            super.onSuccess(result)
            // Stays null when result is null, so the caller's onSuccess can receive null.
            var screenResult: AuctionScreenResult? = null
            result?.apply {
                // Top entries are wrapped with a false flag, and null lists become empty, matching
                // how loadAuctionVenueEntity builds its spu lists.
                screenResult = AuctionScreenResult(
                    this.topAuctionSpuInfoList?.map { TopSpuInfo(it, false) }?.toMutableList() ?: arrayListOf(),
                    this.allAuctionSpuInfoList?.toList() ?: emptyList()
                )
            }
            callback.onSuccess(screenResult)
        }

        override fun onStart() {
            super.onStart()
            // Forwarded so the caller sees the same lifecycle order as the underlying request.
            callback.onStart()
        }

        override fun onFailed(msg: SimpleMsg?) {
            super.onFailed(msg)
            // The failure message is passed through unchanged, including null.
            callback.onFailed(msg)
        }

        override fun onFinish() {
            super.onFinish()
            // Forwarded after super, so the caller's finish handling runs last.
            callback.onFinish()
        }
    }

    /**
     * 隐藏和联系客服意向获取信息
     */
    fun hideContactYitInfo(activityId: Int, httpCallback: FacadeCallback<Api_BoolResp>?) {
        // Sends the request as given; the nullable callback goes to requestAsync unchanged.
        BaseFacade.requestAsync(AuctionClient_HideContactYitInfo(activityId), httpCallback)
    }

    /**
     * 专场保证金按钮
     */
    fun getDepositPayInfo(activityId: Int, httpCallback: FacadeCallback<Api_NodeAUCTIONCLIENT_DepositPayInfoResp>) {
        // Deposit info is fetched per activity; the response type is passed straight to the
        // caller.
        BaseFacade.requestAsync(Node_auctionClient_GetDepositPayInfo(activityId), httpCallback)
    }

    /**
     * 添加拍品直播提醒
     */
    fun addLiveVideoNotify(roomNo: String?, httpCallback: FacadeCallback<Api_BoolResp>) {
        // The room number may be null and is set on the request as given.
        val request = Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest()
        request.roomNo = roomNo
        BaseFacade.requestAsync(LiveVideoNotify_AddLiveVideoNotify(request), httpCallback)
    }

    /**
     * 取消拍品直播提醒
     */
    fun cancelLiveVideoNotify(roomNo: String?, httpCallback: FacadeCallback<Api_BoolResp>) {
        // Builds the same request shape as addLiveVideoNotify; only the endpoint differs.
        val request = Api_LIVEVIDEONOTIFY_LiveVideoNotifyRequest()
        request.roomNo = roomNo
        BaseFacade.requestAsync(LiveVideoNotify_CancelLiveVideoNotify(request), httpCallback)
    }

}
