/*
 * Single callback reporting a click on an AuctionVenueScreenVM item, passed along with an
 * AuctionVenueScreenGroupVM group.
 */
package com.dorsavex.auction.modules.entrance.adapter

import com.dorsavex.auction.entrance.model.AuctionVenueScreenGroupVM
import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM

interface ScreenItemClickListener {
    fun onScreenItemClicked(group: AuctionVenueScreenGroupVM, item: AuctionVenueScreenVM)
}
