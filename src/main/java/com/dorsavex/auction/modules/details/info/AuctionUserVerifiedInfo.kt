/*
 * Holds the verification tip and the unfinished verification items, neither nullable.
 */
package com.dorsavex.auction.modules.details.info

/**
 * "userVerifiedTip":    // 用户验证提示
"userVerifiedDetail": // 未完成的验证项列表
 */
data class AuctionUserVerifiedInfo(
        val userVerifiedTip : String,
        val userVerifiedDetail : List<String>
){
    /**
     * Gives the same text a data class would generate by itself.
     */
    override fun toString(): String {
        return "AuctionUserVerifiedInfo(userVerifiedTip=$userVerifiedTip, userVerifiedDetail=$userVerifiedDetail)"
    }
}
