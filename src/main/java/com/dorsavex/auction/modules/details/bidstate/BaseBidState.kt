/*
 * Base for the deposit and markup bid states, holding the selected hand count that subclasses
 * change and choosing the submit button label.
 */
package com.dorsavex.auction.modules.details.bidstate

import com.dorsavex.auction.modules.details.info.AuctionDetailEntity

abstract class BaseBidState(
    private val entity: AuctionDetailEntity
) : BidStateProvider {

    protected var mCurrentAddBidTimes = 0

    /**
     * 选择多少手出价
     */
    override fun getCurrentAddBidTimes(): Int {
        return mCurrentAddBidTimes
    }

    /**
     * 出价按钮根据剩余出价次数显示文本
     * remainingAdditionalTimes 剩余追拍手数
     */
    override fun getSubmitBidBtnText(): String {
        // Zero remaining additional times gives an empty label and a negative value gives the
        // plain confirm label; a positive one gives the add or confirm-add label, depending on the
        // selected count.
        return when {
            entity.lotAuctionInfo.remainingAdditionalTimes == 0 -> {
                ""
            }
            entity.lotAuctionInfo.remainingAdditionalTimes < 0 -> {
                "确认出价"
            }
            else -> {
                if (getCurrentAddBidTimes() == 0) "追加出价" else "确认追加"
            }
        }
    }
}
