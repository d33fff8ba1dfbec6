/*
 * Describes a page that hosts an optional RecyclerView and exposes its scroll listener. The page
 * receives page selection, refresh, venue info, scroll offsets and load completion.
 */
package com.dorsavex.auction.deposit.view

import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.entrance.model.AuctionVenueBaseInfoVM
import com.dorsavex.auction.modules.entrance.util.EntranceOnScrollListener

interface EntranceView {

    val rv: RecyclerView?

    val entranceOnScrollListener: EntranceOnScrollListener

    fun onPageSelected(position: Int)

    fun refresh()

    fun handleEntranceEvent(info: AuctionVenueBaseInfoVM)

    fun onScrolledBy(dx: Int, dy: Int)

    fun onLoadFinished()
}
