/*
 * Keeps a running count of extra bid hands the user chose; addTimes and subtractTimes change it
 * without bounds or checks, and hasMultipleAddedTimes is true once the count exceeds one.
 */
package com.dorsavex.auction.modules.details.bidstate

import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_LotAuctionInfo

/**
 * 追加出价次数计算器
 */
class AddBidCounter(data: Api_AUCTIONCLIENT_LotAuctionInfo) {

    private var addedTimes = 0

    /**
     * 是否已经多次选择次数
     */
    fun hasMultipleAddedTimes(): Boolean {
        return addedTimes > 1
    }

    fun addTimes(times: Int) {
        addedTimes += times
    }

    fun canAddTimes(times: Int): Boolean {
        return true
    }

    fun subtractTimes(times: Int) {
        addedTimes -= times
    }

    /**
     * 选择多少手出价
     */
    fun getCurrentAddBidTimes(): Int {
        return addedTimes
    }
}
