package com.dorsavex.auction.im

/**
 * A group system message of an auction group: its business and message type, its group, and the
 * type's own data as a JSON string.
 */
data class AuctionIMData(
    val businessType: String?,
    val type: String?,
    val conversationGroupId: String?,
    val data: String?
)

/** A live broadcast that started or ended, by its room number. */
data class AuctionIMLivePlayStateChanged(val liveRoomNo: String?)

/** The activity and lot a message is about. */
data class AuctionIMActivityInfo(val amActivityId: Int, val skuId: Int)

/** A lot whose bid prices no longer hold, with the users whose bids it voids. */
data class AuctionIMActivityUserInfo(val amActivityId: Int, val skuId: Int, val userIdList: MutableList<Long>?)

/** A lot sold: the deal price in cents, the commission in percent, and the winner's order. */
data class AuctionIMDealInfo(
    val amActivityId: Int,
    val skuId: Int,
    val bidderUserId: Long,
    val price: Long,
    val commission: Double,
    val thumbnail: String?,
    val productName: String?,
    val orderPaymentTimeText: String?
)
