/*
 * Open, mutable base class whose identifier, lot auction info, description and spm fields each
 * per-state item subclass forwards through its constructor.
 */
package com.dorsavex.auction.myauction

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo

open class AuctionItem(
    var activityId: Int = 0,
    var spuId: Int = 0,
    var skuId: Int = 0,
    var lotAuctionInfo: Api_NodeAUCTIONCLIENT_LotAuctionInfo? = null,
    var desc: String? = null,
    var productSpm: String? = null
)
