/*
 * A section adapter with one invisible row that gives the bid records a list position to scroll
 * to.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An empty item that marks where the bid records begin, for the records tab to scroll to.
 */
class AuctionDetailBidRecordLiftPlaceHolderAdapter : BaseAuctionAdapter() {

    override fun createView(parent: ViewGroup): View {
        val view = View(parent.context)
        // Zero height, so the row takes no space but still holds a position in the list.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return view
    }

    override fun bind(view: View, position: Int) {
    }
}
