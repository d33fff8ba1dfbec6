/*
 * A callback the feed calls to ask for its next page, passing one flag about the feed.
 */
package com.dorsavex.auction.modules.channel.adapter

/**
 * Asked for the next page when the feed's end comes into view; feedItems says whether the feed
 * has items and more to load.
 */
interface AuctionChannelLoadMoreListener {
    fun onLoadMore(feedItems: Boolean)
}
