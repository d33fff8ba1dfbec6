/*
 * Implemented by whoever wants to hear about recommended cards: onItemBind carries no data, while
 * onItemClick gets the card and its status text.
 */
package com.dorsavex.auction.modules.details.recommend

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo

/**
 * Told when a recommended auction card is bound and when it is tapped, with the card's status tag.
 */
interface RecommendAuctionListener {
    fun onItemBind()

    fun onItemClick(spuCardInfo: Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo, statusTagText: String)
}
