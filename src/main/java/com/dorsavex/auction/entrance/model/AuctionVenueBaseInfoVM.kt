/*
 * Holds the base information of one auction venue as a mutable data class, with a default for
 * every property. Numbers default to zero, flags to false and all other properties to null, so an
 * instance can be built with no arguments and filled in one field at a time. Because it is a data
 * class, equals, hashCode and copy take in every property, including the nested API objects and
 * lists.
 */
package com.dorsavex.auction.entrance.model

import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_PlayMethodBanner
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo_AuctionBanner
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_DepositPayingInfoV2
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LiveRoomInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_VenueInfoSpmCollective
import com.dorsavex.m.app.client.api.resp.Api_NodeURDM_ResourceContentEntity
import com.dorsavex.m.app.client.api.resp.Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail
import java.util.Date

/**
 * The fields are independent, so nothing keeps them in step: totalHammerPrice and
 * totalHammerPriceString can differ, and the code does not check that minCommissionRatio is at
 * most maxCommissionRatio. From Java, isShowArticle is read with isShowArticle() and written with
 * setShowArticle(), while the Boolean setActivityRemind gets the accessors getSetActivityRemind()
 * and setSetActivityRemind().
 */
data class AuctionVenueBaseInfoVM(
    var amActivityId: Int = 0,
    var amActivityName: String? = null,
    var issueNo: Int = 0,//期号
    var lotQuantity: Int = 0,//拍品数量
    var pv: Int = 0,
    var bidderQuantity: Int = 0,
    var articleId: Int = 0,//图文id
    var activityState: String? = null,
    var startTime: Date? = null,//开始时间
    var endTime: Date? = null,//结束时间
    var totalHammerPrice: Int = 0,//总交易额
    var purchasedLimitNum: Int = 0,//购买限制数量
    var banner: Api_NodeAMCLIENT_PlayMethodBanner? = null,
    var setActivityRemind: Boolean = false,
    var auctionRulePictureUrl: String? = null,//拍卖细则 图片网址
    var totalHammerPriceString: String? = null,//总交易额   展示的
    var commissionRatio: Double = 0.0,// 佣金比例
    var minCommissionRatio: Double = 0.0,
    var maxCommissionRatio: Double = 0.0,
    var venuePageUrl: String? = null,
    var activityTag: String? = null,
    var auctionLocation: String? = null,//拍卖地点
    var liveRoomNo: String? = null,
    var liveStartTime: Date? = null,//直播开始时间
    var auctionWay: String? = null,
    var conversationGroupId: String? = null,
    var liveRoomInfos: List<Api_NodeAUCTIONCLIENT_LiveRoomInfo>? = null,
    var banners: List<Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo_AuctionBanner>? = null,//竞拍活动基本信息
    var announcement: String? = null,//播报消息
    var auctionGuaranteePictureUrl: String? = null,
    var depositPictureUrl: String? = null,//保证金 图片
    var cardText: List<String>? = null,
    var timeDesc: String? = null,
    var isShowArticle: Boolean = false,
    var setLotRemindCount: Int = 0,
    var articleInfo: Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail? = null,
    var depositPayingInfo: Api_NodeAUCTIONCLIENT_DepositPayingInfoV2? = null,
    var spmCollective: Api_NodeAUCTIONCLIENT_VenueInfoSpmCollective? = null,
    var resourceContentEntityList: List<Api_NodeURDM_ResourceContentEntity>? = null,
    var rulesUrl: String? = null

)
