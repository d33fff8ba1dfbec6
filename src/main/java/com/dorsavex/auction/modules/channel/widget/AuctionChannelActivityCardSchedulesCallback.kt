/*
 * A callback for the lots in a card's schedule row, giving the activity, the lot and the lot's
 * index in the row.
 */
package com.dorsavex.auction.modules.channel.widget

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2

/**
 * Told when a lot of a card's schedule is shown or tapped.
 */
interface AuctionChannelActivityCardSchedulesCallback {
    fun onScheduleExposed(activityId: Int, scheduleBriefInfoNodeV2: Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2, position: Int)
    fun onScheduleClicked(activityId: Int, scheduleBriefInfoNodeV2: Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2, position: Int)
}
