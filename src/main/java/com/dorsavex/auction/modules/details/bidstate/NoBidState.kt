/*
 * Shared stateless fallback for lots whose deposit type matches neither ladder nor fixed: bidding
 * is disabled, no hands can be added or removed, the count stays 0, and every text is empty.
 */
package com.dorsavex.auction.modules.details.bidstate

import android.content.Context

object NoBidState : BidStateProvider {
    override fun isBidEnabled(): Boolean {
        return false
    }

    override fun canAddBidTimes(times: Int): Boolean {
        return false
    }

    override fun canRemoveBidTimes(): Boolean {
        return false
    }

    override fun hasAddedMultipleTimes(): Boolean {
        return false
    }

    override fun getCurrentAddBidTimes(): Int {
        return 0
    }

    override fun getSubmitBidBtnText(): String {
        return ""
    }

    override fun getBidTimesText(): String {
        return ""
    }

    override fun getSubmitBidResultStr(): String {
        return ""
    }

    override fun getHintText(context: Context): CharSequence {
        return ""
    }
}
