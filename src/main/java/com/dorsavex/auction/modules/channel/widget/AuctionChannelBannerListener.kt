/*
 * A callback for channel banners, reporting each banner's showing and tapping with its index.
 */
package com.dorsavex.auction.modules.channel.widget

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionPositionBanners

/**
 * Told when a channel banner is shown or tapped.
 */
interface AuctionChannelBannerListener {
    fun onBannerExposed(bannerInfo: Api_NodeAUCTIONCLIENT_AuctionPositionBanners, position: Int)
    fun onBannerClicked(bannerInfo: Api_NodeAUCTIONCLIENT_AuctionPositionBanners, position: Int)
}
