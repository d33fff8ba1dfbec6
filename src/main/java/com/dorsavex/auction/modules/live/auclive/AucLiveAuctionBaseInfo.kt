package com.dorsavex.auction.modules.live.auclive

/**
 * 直播间拍品信息 (基础信息)
 * @property amActivityId 拍品所属上拍活动ID
 * @property spuId 拍品SPU ID
 * @property skuId 拍品SKU ID
 * @property lotNo 拍品lot号码
 * @property marketPrice 拍品市场价格
 * @property startingPrice 拍品起拍价
 * @property currentPrice 拍品当前价
 * @property pricePrefix 拍品价格前缀
 * @property relShowPrice 展示价
 * @property hasReservePrice 是否有保留价
 * @property markupAmount 加价幅度
 * @property commissionRatio 拍卖佣金费率
 * @property freightDesc 运费说明
 */
data class AucLiveAuctionBaseInfo(
        var amActivityId: Int = 0,
        var spuId: Int = 0,
        var skuId: Int = 0,
        var lotNo: Int = 0,

        var marketPrice: Int = 0,
        var startingPrice: Int = 0,
        var currentPrice: Int = 0,
        var pricePrefix: String? = null,

        var relShowPrice: Int = 0,
        var hasReservePrice: Boolean = false,
        var markupAmount: Int = 0,
        var commissionRatio: Double  = 0.0,
        var freightDesc: String? = null
)
