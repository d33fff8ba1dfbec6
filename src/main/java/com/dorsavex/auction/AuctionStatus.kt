package com.dorsavex.auction

import com.dorsavex.auction.modules.live.auclive.UserDepositPayingInfo
import com.milania.common.base.app.AppSession

/**
 * Every check puts the constant on the left, so a null status returns false instead of throwing.
 */
class AuctionStatus {
    companion object {
        fun isCancel(status: String?): Boolean {
            return "CANCEL" == status
        }

        fun isFinished(status: String?): Boolean {
            return "FINISHED" == status
        }

        fun isPass(status: String?): Boolean {
            return "PASS" == status
        }

        fun isSold(status: String?): Boolean {
            return "SOLD" == status
        }

        @JvmStatic
        fun isBidding(status: String?): Boolean {
            return "BIDDING" == status
        }


        fun isFinishedStatus(status: String?): Boolean {
            return "FINISHED" == status
        }

        fun isInit(status: String?): Boolean {
            return "INIT" == status
        }

        fun isOffline(status: String?): Boolean {
            return "OFFLINE" == status
        }

        fun isOnline(status: String?): Boolean {
            return "ONLINE" == status
        }

        fun isPortrait(status: String?): Boolean {
            return "PORTRAIT" == status
        }

        fun isScheduled(status: String?): Boolean {
            return "SCHEDULED" == status
        }

        fun isSynchronous(status: String?): Boolean {
            return "SYNCHRONOUS" == status
        }

        /** A venue of many lots, browsed with the sort and filter bar. */
        fun isScreenAuctionWay(auctionWay: String?): Boolean {
            return "ONLINE" == auctionWay
        }

        /** A venue held live in one room, with its article and live-state bar. */
        fun isArticleAuctionWay(auctionWay: String?): Boolean {
            return "SYNCHRONOUS" == auctionWay
        }

        fun hasForbidReason(userPayDepositInfo: UserDepositPayingInfo?): Boolean {
            // Returns true only when the info is non-null and forbidReason is non-empty. A null
            // info returns false.
            return userPayDepositInfo?.forbidReason.isNullOrEmpty().not()
        }

        fun isNotPaid(userPayDepositInfo: UserDepositPayingInfo?): Boolean {
            // A null info counts as not paid, because null is never equal to "PAID".
            return userPayDepositInfo?.payingState != "PAID"
        }

        /** A lot in preview (not yet bidding) shows its results in green. */
        fun isSucceedGreen(auctionState: String?): Boolean {
            return "INIT" == auctionState
        }

        /** A lot in bidding shows its results in red. */
        fun isSucceedRed(auctionState: String?): Boolean {
            return "BIDDING" == auctionState
        }

        /** The user has a proxy bid (bid by agent) running on the lot. */
        fun isProxyBidEnabled(proxyBidState: String?): Boolean {
            return "ENABLED" == proxyBidState
        }

        /** A lot whose bidding runs now. */
        fun isInProgress(auctionState: String?): Boolean {
            return "BIDDING" == auctionState
        }

        /** A lot whose bidding is over. */
        fun isEnded(auctionState: String?): Boolean {
            return "FINISHED" == auctionState
        }

        /** An ended lot that no bid won: it passed or was cancelled. */
        fun isLost(auctionResultState: String?): Boolean {
            return "PASS" == auctionResultState || "CANCEL" == auctionResultState
        }

        fun isCurrentUser(userId: Int): Boolean {
            // userId is widened to Long to match the session id before comparing.
            return AppSession.getInstance().userId == userId.toLong()
        }
    }
}
