/*
 * Chooses the bid state for a lot from its deposit type: ladder deposits get DepositBidState,
 * fixed deposits get MarkupBidState, and any other type gets the shared NoBidState, where every
 * check returns false or empty.
 */
package com.dorsavex.auction.modules.details.bidstate

import com.dorsavex.auction.deposit.PayDepositTypeChecker
import com.dorsavex.auction.modules.details.info.AuctionDetailEntity

class BidStateFactory {

    companion object BidStateCreator {
        fun create(entity: AuctionDetailEntity): BidStateProvider {
            return when {
                PayDepositTypeChecker.isLadderPayDeposit(entity.depositPayingInfoV2.auctionDepositType) -> {
                    DepositBidState(entity)
                }
                PayDepositTypeChecker.isFixPayDeposit(entity.depositPayingInfoV2.auctionDepositType) -> {
                    MarkupBidState(entity)
                }
                else -> {
                    NoBidState
                }
            }
        }
    }
}
