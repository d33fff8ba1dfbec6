/*
 * Holds one user's deposit and bidding eligibility for an auction activity. It carries the base
 * and actual deposit amounts with their multiple, the payment state, the bidding number, whether
 * bidding is allowed and why not, and the count of unpaid lot orders.
 */
package com.dorsavex.auction.modules.live.auclive

data class UserDepositPayingInfo(
    /**
     * 活动Id
     */
    var amActivityId: Int = 0,

    /**
     * 保证金商品SpuId
     */
    var depositSpuId: Int = 0,

    /**
     * 保证金SkuId
     */
    var depositSkuId: Int = 0,

    /**
     *  基础保证金
     */
    var baseDeposit: Int = 0,

    /**
     * 用户的实际保证金
     */
    var userDeposit: Int = 0,

    /**
     * 保证金倍数
     */
    var depositMultiple: Int = 0,

    /**
     * 保证金缴纳状态
     */
    var payingState: String? = null,

    /**
     * 用户专属竞价号
     */
    var biddingNumber: String? = null,

    /**
     * 禁止原因
     */
    var forbidReason: String? = null,

    /**
     * 当前用户是否可以竞拍
     */
    var canBid: Boolean = false,
    /**
     * 未支付拍品订单数
     */
    var unPaidLotOrderCount: Int = 0

) {
    /**
     * Lists all eleven properties, under the label AucLiveUserDepositPayingInfo rather than the
     * class name.
     */
    override fun toString(): String {
        return "AucLiveUserDepositPayingInfo(amActivityId=$amActivityId, depositSpuId=$depositSpuId, depositSkuId=$depositSkuId, baseDeposit=$baseDeposit, userDeposit=$userDeposit, depositMultiple=$depositMultiple, payingState=$payingState, biddingNumber=$biddingNumber, forbidReason=$forbidReason, canBid=$canBid, unPaidLotOrderCount=$unPaidLotOrderCount)"
    }
}
