/*
 * Holds the remaining number of bids the deposit allows.
 */
package com.dorsavex.auction.modules.details.info

/**
 * "remainQuotaCanBidTimes": // 交保金剩余可出价次数
 */
data class GeneralDepositInfo(
        val remainQuotaCanBidTimes : Int
) {
    override fun toString(): String {
        // Prints as GeneralDepositPayingInfo, not the class name.
        return "GeneralDepositPayingInfo(remainQuotaCanBidTimes=$remainQuotaCanBidTimes)"
    }
}
