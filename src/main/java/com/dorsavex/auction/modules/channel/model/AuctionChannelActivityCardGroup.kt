package com.dorsavex.auction.modules.channel.model

import com.dorsavex.auction.modules.channel.adapter.AuctionChannelActivityCardVM
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityGroupHeader

/**
 * A titled group of activity cards on the channel.
 */
class AuctionChannelActivityCardGroup(
    val header: Api_NodeAUCTIONCLIENT_AuctionActivityGroupHeader?,
    val channelActivityCardVMs: List<AuctionChannelActivityCardVM>
)
