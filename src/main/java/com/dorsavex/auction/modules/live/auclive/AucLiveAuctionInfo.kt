/*
 * Describes one lot as shown in a live auction room by nesting the lot's AucLiveAuctionBaseInfo
 * (ids, lot number and prices) inside a larger record. That record adds bidding state, timing and
 * delay settings, display images and names, share and rule links, and tracking fields. Start and
 * expected end times are nullable Date values, kept apart from the Long countdown field, so a lot
 * can carry a countdown without either time being set.
 */
package com.dorsavex.auction.modules.live.auclive

import java.util.Date

/**
 * Unlike AucLiveActivityInfo and AucLiveAuctionBaseInfo, no property has a default, so every
 * caller must pass all of them. All are var except hasOrderNumber, which cannot be reassigned and
 * changes only through copy(). As a data class, equals and hashCode also compare the nested
 * lotBasicInfo by value.
 */
data class AucLiveAuctionInfo(
        var lotBasicInfo: AucLiveAuctionBaseInfo,                   // 基础信息
        var maxMarkupAmount: Boolean,
        var maxMarkupMultiple: Int,                                 // 最大加价倍数
        var bidCount: Int,                                          // 当前出价数目
        var startTime: Date?,                                       // 拍卖开始时间
        var expectEndTime: Date?,                                   // 预期结束时间
        var expectEndTimeCountdown: Long,                           // 预期结束时间倒计时
        var delayMinute: Int,                                       // 延时分钟数
        var delayMinutePeriod: Int,                                 // 触发延时分钟间隔
        var delayTimes: Int,                                        // 延时次数
        var auctionState: String?,                                  // 当前状态
        var auctionResultState: String?,                            // 拍品成交状态
        var sharePath: String?,                                     // 分享URL
        var setRemind: Boolean,                                     // 是否已设置提醒
        var remainingAdditionalTimes: Int,                          // 当前可追加价格次数
        var auctionRulePictureUrl: String?,                         // 拍卖规则图片
        var disclaimerUrl: String?,                                 // 拍卖免责声明URL
        var option: String?,
        var thumbnailUrl: String?,                                  // 缩略图URL
        var mainImageUrl: String?,                                  // 大图
        var productName: String?,                                   // 拍品名称
        var brandName: String?,                                     // 品牌名称
        var spm: String?,                                           // spm埋点
        var currentPriceSource: String?,                            // 当前价格来源
        var currentPriceUserId: Int,                                // 当前价格用户id
        var productSpm: String?,                                    // 拍品spm
        val hasOrderNumber: Boolean,                                // 是否已经生成订单
)
