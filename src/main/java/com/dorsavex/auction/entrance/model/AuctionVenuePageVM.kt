/*
 * Holds the state of the auction venue entrance page: the result code and message, the raw venue
 * details response, the base-info and product sub-models, two flags, the screen groups and the
 * resource entities, all mutable.
 */
package com.dorsavex.auction.entrance.model

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetAuctionVenueDetailsInfo
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity

/**
 * 入口页面VM
 */
class AuctionVenuePageVM {

    var returnCode: Int = 0
    var returnMessage: String? = null

    var originAuctionActInfo: Api_NodeAUCTIONCLIENT_GetAuctionVenueDetailsInfo? = null
    //活动基本信息
    var auctionVenueBaseInfoVM: AuctionVenueBaseInfoVM? = null

    //专场商品信息
    var auctionVenueSpuInfoVM: AuctionVenueSpuInfoVM? = null

    var refreshData: Boolean = false

    var showEntry: Boolean = false

    /**
     * Starts as an empty list rather than null, unlike the other reference fields.
     */
    var newAuctionVenueScreenGroupVMs: List<AuctionVenueScreenGroupVM> = emptyList()

    var resourceContentEntities: List<Api_URDM_ResourceContentEntity>? = null
}
