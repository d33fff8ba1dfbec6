/*
 * Receives each decoded IM message string from AuctionLiveIMPresenter.
 */
package com.dorsavex.auction.im

interface AuctionLiveIMProcessor {
    fun process(s: String)
}
