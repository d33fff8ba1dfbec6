package com.dorsavex.auction.modules.details.adapter

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo

/**
 * 拍品项，带选中状态
 */
data class DetailLotItemInfoVM(
    val lotItemInfo: Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo,
    var isSelected: Boolean
)
