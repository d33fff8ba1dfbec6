/*
 * Contract the detail screen uses for bidding on deposit lots: add and remove checks on the
 * selected hand count, the current count, and the labels, result text and hint shown for it.
 */
package com.dorsavex.auction.modules.details.bidstate

import android.content.Context

/**
 * 保证金拍品，出价逻辑相关接口
 */
interface BidStateProvider {

    fun isBidEnabled(): Boolean

    /**
     * @param times 增加的出价次数
     */
    fun canAddBidTimes(times: Int): Boolean

    /**
     * 可用减少操作
     */
    fun canRemoveBidTimes(): Boolean

    /**
     * 是否已经多次选择次数
     */
    fun hasAddedMultipleTimes(): Boolean

    /**
     * 选择多少手出价
     */
    fun getCurrentAddBidTimes(): Int

    /**
     * 提交按钮文本
     */
    fun getSubmitBidBtnText(): String

    /**
     * 已选择多少手出价文本
     */
    fun getBidTimesText(): String

    /**
     * 提交出价按钮点击失败文本内容
     */
    fun getSubmitBidResultStr(): String

    /**
     * 出价提示文本
     */
    fun getHintText(context: Context): CharSequence
}
