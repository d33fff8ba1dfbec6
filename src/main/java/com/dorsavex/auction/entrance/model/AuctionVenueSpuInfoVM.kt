/*
 * Holds an activity's product data: its id, the total product count, a list of top products and
 * the brief records for all products. Equality, hashing and toString are written by hand over
 * these four fields, in the same order as a data class would use.
 */
package com.dorsavex.auction.entrance.model

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu

/**
 * 入口页面VM 商品信息model
 */
class AuctionVenueSpuInfoVM(
    val activityId: Int,
    val allSpuCount: Int,
    var topTwentySpuInfos: List<TopSpuInfo>,
    var allSpuBaseInfos: List<Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu>
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuctionVenueSpuInfoVM) return false

        // The lists compare element by element, so the result depends on equals in TopSpuInfo and
        // the brief product class.
        return activityId == other.activityId &&
                allSpuCount == other.allSpuCount &&
                topTwentySpuInfos == other.topTwentySpuInfos &&
                allSpuBaseInfos == other.allSpuBaseInfos
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme over the same fields as equals, so equal objects get equal
        // hashes.
        var result = activityId
        result = 31 * result + allSpuCount
        result = 31 * result + topTwentySpuInfos.hashCode()
        result = 31 * result + allSpuBaseInfos.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuctionVenueSpuInfoVM(activityId=$activityId, allSpuCount=$allSpuCount, topTwentySpuInfos=$topTwentySpuInfos, allSpuBaseInfos=$allSpuBaseInfos)"
    }

}
