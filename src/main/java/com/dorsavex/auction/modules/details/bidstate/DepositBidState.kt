/*
 * Bid state for ladder-deposit lots, where the selected hands are limited by the lot's per-bid
 * maximum and, unless quota is unlimited, by the hands the remaining quota can cover. The quota
 * values are read once at construction into bidAllowed, which gates adding, removing and the hint
 * and result texts. canAddBidTimes both changes the shared count and reports whether another step
 * fits, and getHintText and getBidTimesText then describe that count.
 */
package com.dorsavex.auction.modules.details.bidstate

import android.content.Context
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.info.AuctionDetailEntity
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.part.TextPart

/**
 * 保证金拍品
 * 支付校验规则(保证金处理中)
 */
class DepositBidState(private val entity3: AuctionDetailEntity) : BaseBidState(entity3) {

    /**
     * 单次出价最多积压次数，单位-手
     */
    private val maxMultiple = entity3.lotAuctionInfo.maxMarkupMultiple

    /**
     *  剩余追拍手数
     */
    private val remainingAddTimes = entity3.lotAuctionInfo.remainingAdditionalTimes

    /**
     * 保证金支持信息。
     */
    private val depositInfo = entity3.depositPayingInfoV2

    /**
     * 剩余可用额度出价手数
     */
    private val remainingQuota = entity3.lotAuctionInfo.remainQuotaCanBidTimes

    /**
     * 开启无限可用出价额度.
     */
    private val unlimitedQuota = !depositInfo.isLimitedBidPriceQuota

    /**
     * Bidding is allowed when quota is unlimited or at least one hand is left; with limited quota
     * and 0 left, every add, remove and hint check takes the shortage path. It is not recomputed,
     * so later quota changes on the entity are not seen here.
     */
    private var bidAllowed = unlimitedQuota || remainingQuota > 0

    /**
     * The count is raised before any check, even when false is returned, and the result says
     * whether one more hand would still fit: with maxMultiple 5 and limited quota 3, counts 1 and
     * 2 return true and reaching 3 returns false.
     */
    override fun canAddBidTimes(times: Int): Boolean {
        mCurrentAddBidTimes += times
        return if (bidAllowed) {
            if (unlimitedQuota) {
                //不限额：最大支持手数
                mCurrentAddBidTimes < maxMultiple
            } else {
                //受限：最大支持手数 && 出价额度剩余手数
                mCurrentAddBidTimes < maxMultiple && mCurrentAddBidTimes < remainingQuota
            }
        } else false
    }

    override fun canRemoveBidTimes(): Boolean {
        return bidAllowed && mCurrentAddBidTimes > 0
    }

    override fun hasAddedMultipleTimes(): Boolean {
        return bidAllowed && mCurrentAddBidTimes > 1
    }

    /**
     * With additional times left, the text shows an add prompt until a hand is chosen; otherwise
     * it always shows the plain hand count, including zero.
     */
    override fun getBidTimesText(): String {
        return if (remainingAddTimes > 0) {
            if (mCurrentAddBidTimes > 0) "追加${mCurrentAddBidTimes}手" else "点击“+”追加"
        } else {
            "加${mCurrentAddBidTimes}手"
        }
    }

    override fun getHintText(context: Context): CharSequence {
        return if (remainingAddTimes > 0) {
            //追拍
            if (bidAllowed) {
                //受限
                if (!unlimitedQuota && mCurrentAddBidTimes == remainingQuota && remainingQuota < maxMultiple) {
                    val spanBuilder = SpanBuilder()
                    spanBuilder.append(
                        TextPart("可用出价额度").apply {
                            setColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_333333
                                )
                            )
                        }
                    )
                    spanBuilder.append(
                        TextPart("最高支持${mCurrentAddBidTimes}手出价").apply {
                            setColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_C13B38
                                )
                            )
                        }
                    )
                    spanBuilder.append(
                        TextPart("，补充保证金后增加出价额度").apply {
                            setColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_333333
                                )
                            )
                        }
                    )
                    spanBuilder.build()
                } else ""
            } else {
                val spanBuilder = SpanBuilder()
                spanBuilder.append(
                    TextPart("可用出价额度不足，请补充保证金").apply {
                        setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_C13B38
                            )
                        )
                    }
                )
                spanBuilder.build()
            }
        } else {
            // With no additional times left the same limit check applies, but the note is a single
            // grey sentence.
            if (bidAllowed) {
                //受限
                if (!unlimitedQuota && mCurrentAddBidTimes == remainingQuota && remainingQuota < maxMultiple) {
                    val spanBuilder = SpanBuilder()
                    spanBuilder.append(
                        TextPart("可用出价额度仅支持出价${mCurrentAddBidTimes}手，建议提前补充保证金").apply {
                            setColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_333333
                                )
                            )
                        }
                    )
                    spanBuilder.build()
                } else ""
            } else {
                val spanBuilder = SpanBuilder()
                spanBuilder.append(
                    TextPart("可用出价额度不足，请补充保证金").apply {
                        setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_C13B38
                            )
                        )
                    }
                )
                spanBuilder.build()
            }
        }

    }

    override fun isBidEnabled(): Boolean {
        return bidAllowed
    }

    /**
     * The result text asks the user to choose hands when quota allows, and gives the shortage
     * message otherwise.
     */
    override fun getSubmitBidResultStr(): String {
        return if (bidAllowed) {
            "请点击\"+\"选择追加几手后再出价"
        } else {
            //可用出价额度不足，请提示保证金
            "可用出价额度不足，请补充保证金"
        }
    }
}
