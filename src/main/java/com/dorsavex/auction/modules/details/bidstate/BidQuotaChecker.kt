/*
 * Counts the hands a user adds to one bid and checks them against the lot's per-bid maximum and
 * its remaining quota, where unlimited quota lifts only the quota limit. The caller changes the
 * count with addTimes and subtractTimes, asks canAddTimes before each step and canSubmitBid before
 * submitting. The text methods derive toasts and labels from the same state.
 */
package com.dorsavex.auction.modules.details.bidstate

import com.dorsavex.auction.deposit.DepositAmountChecker
import com.dorsavex.auction.modules.details.info.LotDetailEntity

class BidQuotaChecker(private val entity: LotDetailEntity) {
    /**
     * 单次出价最多积压次数，单位-手
     */
    private val maxMultiple = entity.lotAuctionInfo.maxMarkupMultiple

    /**
     * 开启无限可用出价额度.
     */
    private val unlimitedQuota = entity.myDepositInfo.unLimitedBidPriceQuota

    private val lotInfo = entity.lotAuctionInfo

    private var addedTimes: Int = 0

    /**
     * 是否已经多次选择次数
     */
    fun hasMultipleAddedTimes(): Boolean {
        return addedTimes > 1
    }

    fun addTimes(times: Int) {
        addedTimes += times
    }

    fun subtractTimes(times: Int) {
        addedTimes -= times
    }

    /**
     * 选择多少手出价
     */
    fun getCurrentAddBidTimes(): Int {
        return addedTimes
    }

    /**
     * 是否可用出价额度耗尽
     */
    fun isQuotaExhausted(): Boolean {
        return DepositAmountChecker.isZero(lotInfo.remainQuotaCanBidTimes)
    }

    /**
     * Checks the total after the step: with maxMultiple 5, 3 hands added and limited quota 4,
     * adding 1 gives 4 and passes, while adding 2 gives 5 and fails on quota.
     */
    fun canAddTimes(times: Int): Boolean {
        // An exhausted quota blocks adding unless unlimited quota is set.
        return if (!unlimitedQuota && isQuotaExhausted()) {
            //提升额度(补充保证金)
            false
        } else {
            if (unlimitedQuota) {
                //不限额：最大支持手数
                addedTimes + times <= maxMultiple
            } else {
                addedTimes + times <= maxMultiple && addedTimes + times <= lotInfo.remainQuotaCanBidTimes
            }
        }
    }

    fun getSubmitBidResultStr(): String {
        return if (!unlimitedQuota && isQuotaExhausted()) "可用出价额度不足，请补充保证金" else {
            "请点击\"+\"选择追加几手后再出价"
        }
    }

    /**
     * Needs at least one selected hand as well as some quota left or unlimited quota.
     */
    fun canSubmitBid(): Boolean {
        return (unlimitedQuota || !isQuotaExhausted()) && addedTimes > 0
    }

    /**
     * 超出 积压次数 或者 可用出价额度 的toast提示
     */
    fun getDisableAddBidToast(): String {

        // Exhausted quota yields an empty toast, checked without regard to unlimitedQuota.
        if (isQuotaExhausted()) {
            //提升额度(补充保证金)
            return ""
        }

        // Equal limits give the per-bid maximum message, a per-bid maximum above the quota gives
        // the add-deposit message, and one below the quota gives no text.
        return if (maxMultiple == lotInfo.remainQuotaCanBidTimes) {
            "单次出价最高可追加${addedTimes}手"
        } else if (maxMultiple > lotInfo.remainQuotaCanBidTimes) {
            "当前账户最高支持${addedTimes}手出价，请点击【提升额度】补充保证金"
        } else ""
    }

    /**
     * 提交按钮文本
     */
    fun getSubmitBidBtnText(): String {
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
