/*
 * Click listener for one activity card. It first tells the card listener which card and position
 * was tapped, and then opens the auction of the card's activity id.
 */
package com.dorsavex.auction.modules.channel.adapter

import android.view.View
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3
import com.milania.common.utils.ClickThrottleListener

/**
 * A tap on an activity card reports it and opens the activity's venue.
 */
class ActivityCardClickListener(
    private val listener: AuctionChannelActivityCardListener,
    private val channelActivityCardVM: AuctionChannelActivityCardVM,
    private val position: Int,
    private val info: Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3
) : ClickThrottleListener() {
    override fun onSafeClick(v: View) {
        // The listener is told before navigation starts, with the same card and position the
        // adapter bound.
        listener.onCardClicked(channelActivityCardVM, position)
        AuctionNavigator.openAuction(v.context, info.amActivityId)
    }
}
