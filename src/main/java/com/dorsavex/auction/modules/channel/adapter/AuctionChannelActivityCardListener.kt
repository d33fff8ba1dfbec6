/*
 * Callback for the channel's activity cards: a card shown, the card tapped, or its detail tapped.
 */
package com.dorsavex.auction.modules.channel.adapter

/**
 * Told when an activity card is shown, tapped, or its schedules expanded or collapsed.
 */
interface AuctionChannelActivityCardListener {
    fun onCardExposed(channelActivityCardVM: AuctionChannelActivityCardVM, position: Int)
    fun onCardClicked(channelActivityCardVM: AuctionChannelActivityCardVM, position: Int)
    /**
     * All three calls carry the card's view model and its adapter position.
     */
    fun onCardDetailClicked(channelActivityCardVM: AuctionChannelActivityCardVM, position: Int)
}
