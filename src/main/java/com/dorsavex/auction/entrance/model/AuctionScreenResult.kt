/*
 * Pairs the leading entries, wrapped as TopSpuInfo, with the full list of brief search results;
 * nothing here limits the first list to twenty.
 */
package com.dorsavex.auction.entrance.model

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu

data class AuctionScreenResult(
    val topTwentySpuInfos: List<TopSpuInfo>,//前20条
    val allSpuBaseInfos: List<Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu>
)
