package com.dorsavex.auction.modules.channel.adapter

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3

/**
 * One activity card of the channel: pulsing while the activity is bidding, expand while all its
 * schedules show.
 */
class AuctionChannelActivityCardVM(
    val data: Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3,
    var pulsing: Boolean,
    var expand: Boolean
)
