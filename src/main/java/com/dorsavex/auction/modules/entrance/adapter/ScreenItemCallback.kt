/*
 * Single callback reporting that one AuctionVenueScreenVM item was tapped.
 */
package com.dorsavex.auction.modules.entrance.adapter

import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM

interface ScreenItemCallback {
    fun onScreenItemTapped(item: AuctionVenueScreenVM)
}
