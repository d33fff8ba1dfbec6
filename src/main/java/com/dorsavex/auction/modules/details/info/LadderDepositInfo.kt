/*
 * Describes the user's deposit position in one activity, with integer amounts and counts plus an
 * optional text about a possible bid price cap; only that text may be null.
 */
package com.dorsavex.auction.modules.details.info

/**
 * "depositFactor":          // 保证金系数
"maxDeposit":             // 本次活动的最高保证金
"userPaidDeposit":        // 用户在活动中已交保证金
"remainQuotaCanBidTimes": // 剩余可出价次数
"isLimitedBidPriceQuota": // 是否可能有最高价限制
"bidPriceQuotaDesc":      // 限价描述
 */
data class LadderDepositInfo(
        val depositFactor : Int,
        val maxDeposit : Int,
        val userPaidDeposit : Int,
        val remainQuotaCanBidTimes: Int,
        val isLimitedBidPriceQuota : Boolean,
        val bidPriceQuotaDesc : String?
) {
    override fun toString(): String {
        // Prints as LadderDepositPayingInfo, not the class name.
        return "LadderDepositPayingInfo(depositFactor=$depositFactor, maxDeposit=$maxDeposit, userPaidDeposit=$userPaidDeposit, remainQuotaCanBidTimes=$remainQuotaCanBidTimes, isLimitedBidPriceQuota=$isLimitedBidPriceQuota, bidPriceQuotaDesc=$bidPriceQuotaDesc)"
    }
}
