/*
 * Callback pair for an AuctionVenueScreenVM item: one reports that it was exposed, the other that
 * it was tracked.
 */
package com.dorsavex.auction.modules.entrance.adapter

import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM

interface ScreenItemTrackCallback {
    fun onScreenItemExposed(item: AuctionVenueScreenVM)
    fun onScreenItemTracked(item: AuctionVenueScreenVM)
}
