/*
 * A callback for the feed's sort tabs, reporting each tab's showing and tapping by its index and
 * label.
 */
package com.dorsavex.auction.modules.channel.adapter

/**
 * Told when a sort tab of the feed is shown or tapped, with its position and label.
 */
interface AuctionChannelTabListener {
    fun onTabExposed(position: Int, tabText: String)
    fun onTabClicked(position: Int, tabText: String)
}
