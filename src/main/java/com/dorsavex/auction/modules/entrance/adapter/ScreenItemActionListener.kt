/*
 * Listener for selecting or deselecting one AuctionVenueScreenVM item, which is always passed
 * together with an AuctionVenueScreenGroupVM group.
 */
package com.dorsavex.auction.modules.entrance.adapter

import com.dorsavex.auction.entrance.model.AuctionVenueScreenGroupVM
import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM

interface ScreenItemActionListener {
    fun onScreenItemSelected(group: AuctionVenueScreenGroupVM, item: AuctionVenueScreenVM)
    fun onScreenItemDeselected(group: AuctionVenueScreenGroupVM, item: AuctionVenueScreenVM)
}
