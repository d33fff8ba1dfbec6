package com.dorsavex.auction.modules.details.widget

/**
 * A tab of the lot detail page's top bar: its title and the list item it scrolls to, with the
 * offsets that keep that item under the bar.
 */
data class AuctionLiftTab(
    val title: String,
    val targetPosition: Int,
    val scrollOffset: Int,
    val selectOffset: Int
)
