/*
 * Bid state for fixed-deposit lots, where only the lot's per-bid maximum limits the selected
 * hands, bidding is always enabled and there is no hint text.
 */
package com.dorsavex.auction.modules.details.bidstate

import android.content.Context
import com.dorsavex.auction.modules.details.info.AuctionDetailEntity

/**
 * 固价拍品
 */
class MarkupBidState(private val entity2: AuctionDetailEntity) : BaseBidState(entity2) {

    /**
     * The count rises first and the check follows, so with maxMarkupMultiple 3 the first two adds
     * return true and the third returns false while leaving the count at 3.
     */
    override fun canAddBidTimes(times: Int): Boolean {
        mCurrentAddBidTimes += times
        val maxMultipleValue = entity2.lotAuctionInfo.maxMarkupMultiple
        //固价拍品判断最大倍数
        return mCurrentAddBidTimes < maxMultipleValue
    }

    override fun canRemoveBidTimes(): Boolean {
        return mCurrentAddBidTimes > 0
    }

    override fun hasAddedMultipleTimes(): Boolean {
        return mCurrentAddBidTimes > 1
    }

    override fun getBidTimesText(): String {
        return if (mCurrentAddBidTimes > 0) {
            if (entity2.lotAuctionInfo.remainingAdditionalTimes > 0) "追加${mCurrentAddBidTimes}手" else "加${mCurrentAddBidTimes}手"
        } else {
            "点击“+”追加"
        }
    }

    override fun getHintText(context: Context): CharSequence {
        return ""
    }

    override fun isBidEnabled(): Boolean {
        return true
    }

    override fun getSubmitBidResultStr(): String {
        return "请点击\"+\"选择追加几手后再出价"
    }
}
