package com.dorsavex.auction.modules.live.auclive

/**
 * 上拍活动
 * @property amActivityId 上拍活动ID
 * @property activityName 活动名称
 * @property liveRoomNo 直播房间号
 * @property conversationGroupId 聊天组ID
 * @property startedLotQuantity 在拍商品数量
 * @property totalLotQuantity 拍卖品总数量
 * @property activityState 活动状态
 */
data class AucLiveActivityInfo(
        var amActivityId: Int = 0,
        var activityName: String? = null,

        var liveRoomNo: String? = null,
        var conversationGroupId: String? = null,

        var startedLotQuantity: Int = 0,
        var totalLotQuantity: Int = 0,

        var activityState: String? = null
)
