/*
 * Item for a lot still under bid. The six base fields pass unchanged to AuctionItem, and this
 * class adds auction state, a leading flag, a remark, the auction way and an spm.
 */
package com.dorsavex.auction.myauction

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo

/**
 * It declares the same extra fields as MyUnSucceedBidAuctionItem, yet the two share no type beyond
 * AuctionItem.
 */
class MyBiddingAuctionItem(
    activityId: Int = 0,
    spuId: Int = 0,
    skuId: Int = 0,
    lotAuctionInfo: Api_NodeAUCTIONCLIENT_LotAuctionInfo? = null,
    desc: String? = null,
    productSpm: String? = null,
    var auctionState: String? = null,
    var ahead: Boolean = false,
    var remark: String? = null,
    var auctionWay: String? = null,
    var spm: String? = null
) : AuctionItem(activityId, spuId, skuId, lotAuctionInfo, desc, productSpm)
