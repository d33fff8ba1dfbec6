/*
 * Item for a won lot. It adds order and payment details to the forwarded base fields, with amounts
 * as Ints and the deadline held both as a Date and as a separate Long countdown.
 */
package com.dorsavex.auction.myauction

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo
import java.util.Date

/**
 * Nothing links payDeadlineCountdown to payDeadline, or the paid and unpaid amounts to each other,
 * so whoever fills these vars must keep them consistent.
 */
class MySucceedBidAuctionItem
    (
    activityId: Int = 0,
    spuId: Int = 0,
    skuId: Int = 0,
    lotAuctionInfo: Api_NodeAUCTIONCLIENT_LotAuctionInfo? = null,
    desc: String? = null,
    productSpm: String? = null,
    var orderNumber: String? = null,//订单号
    var payingState: String? = null,//支付状态
    var payTime: Date? = null,//付款时间
    var paidAmount: Int = 0,//已支付金额
    var unpaidAmount: Int = 0,//待付尾款
    var payDeadline: Date? = null,//支付截止时间
    var payDeadlineCountdown: Long = 0,//支付截止时间(倒计时)
    var checkstandUrl: String? = null,//收银台链接
    var orderDetailUrl: String? = null,//订单详情链接
    var payableCommission: Int = 0
) : AuctionItem(activityId, spuId, skuId, lotAuctionInfo, desc, productSpm)
