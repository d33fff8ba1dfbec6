package com.dorsavex.auction.modules.details.info

import java.util.Date

/**
 * "activityId":        // 拍卖活动 id
"activityName":      // 活动名称
"activityState":     // 活动状态
"auctionWay":        // 出价方式
"auctionNotice":     // 通知内容
"conversationGroupId": // 沟通群 id
"liveRoomNo":        // 直播房间号
"startTime":         // 活动开始时间
"endTime":           // 活动结束时间
"venuePageUrl":      // 会场页面链接
"isDailyActivity":   // 是否为日常拍卖
"bidRulesUrl":       // 竞价规则链接
 */
data class AuctionActivityInfo (
        val activityId : Int,
        val activityName : String?,
        val activityState : String?,
        val auctionWay : String?,
        val auctionNotice : String?,
        val conversationGroupId :String?,
        val liveRoomNo : String?,
        val startTime : Date?,
        val endTime : Date?,
        val venuePageUrl :String?,
        val isDailyActivity : Boolean,
        val bidRulesUrl : String?
){
    /** A plain header has no activity to show: the page then leaves out the lot switcher and the status. */
    fun isPlainHeader(): Boolean = activityName.isNullOrEmpty()

    /**
     * Replaces the generated toString and logs under the label "AucActivityBaseInfo". A new
     * constructor field must be added here by hand or it stays out of the output.
     */
    override fun toString(): String {
        return "AucActivityBaseInfo(activityId=$activityId, activityName=$activityName, activityState=$activityState, auctionWay=$auctionWay, auctionNotice=$auctionNotice, conversationGroupId=$conversationGroupId, liveRoomNo=$liveRoomNo, startTime=$startTime, endTime=$endTime, venuePageUrl=$venuePageUrl, isDailyActivity=$isDailyActivity, bidRulesUrl=$bidRulesUrl)"
    }
}
