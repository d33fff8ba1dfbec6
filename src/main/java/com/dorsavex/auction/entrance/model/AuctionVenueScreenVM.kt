/*
 * Wraps one filter value with a mutable selected flag for the venue filter UI.
 */
package com.dorsavex.auction.entrance.model

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilterValue

/**
 * 专场筛选Item model
 */
class AuctionVenueScreenVM(
    val screenData: Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilterValue,
    var selected: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuctionVenueScreenVM) return false
        // Only showName counts, so an item matches in lists and hash sets whether or not it is
        // selected.
        return screenData.showName == other.screenData.showName
    }

    // 重写 hashCode
    override fun hashCode(): Int {
        return screenData.showName.hashCode()
    }


}
