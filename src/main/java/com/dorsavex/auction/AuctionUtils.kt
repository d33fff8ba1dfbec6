package com.dorsavex.auction

/**
 * Rules on auction fields shared by the auction pages.
 */
object AuctionUtils {
    /** A synchronous auction is held in a live room. */
    @JvmStatic
    fun isLiveAuctionWay(auctionWay: String?): Boolean = AuctionStatus.isSynchronous(auctionWay)

    /** A lot that ended without a sale: passed in (no bid reached the reserve). */
    @JvmStatic
    fun isEnded(resultState: String?): Boolean = AuctionStatus.isPass(resultState)
    /** The lot's auction has not started yet. */
    @JvmStatic
    fun isInit(auctionState: String?): Boolean = AuctionStatus.isInit(auctionState)
}
