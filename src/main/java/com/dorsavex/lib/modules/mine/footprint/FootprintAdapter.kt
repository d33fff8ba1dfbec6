/*
 * Shows footprint rows in a RecyclerView: each row's item_type picks its layout and its binder.
 * Both binders receive a shared link listener, which opens URLs through the navigator, and the
 * optional tracking listener.
 */
package com.dorsavex.lib.modules.mine.footprint

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dorsavex.lib.modules.mine.R
import com.dorsavex.lib.modules.mine.model.ValueItem
import com.milania.common.adapter.RecyclerSingleAdapter
import com.milania.common.adapter.holder.RecyclerHolder
import com.milania.navigator.Navigator

/**
 * The footprint list over the rows of [FootprintApi]: auction rows (item type 3) are drawn by
 * [AuctionFootprintBinder], the others by [FootprintArtworkBinder], which keeps rows without an
 * artwork as empty cells. A tapped row opens its link through the navigator.
 */
class FootprintAdapter(context: Context, private val trackingListener: TrackingListener? = null) :
    RecyclerSingleAdapter<ValueItem<FootprintItem>>(context) {

    /** Exposure and click reports of the rows, with the row's tracking payload. */
    interface TrackingListener {
        fun onExpose(position: Int, trackingEventMore: String?)
        fun onItemClick(position: Int, trackingEventMore: String?)
    }

    /**
     * One auction binder instance serves every auction row, while artwork rows go straight to
     * FootprintArtworkBinder's bind.
     */
    private val auctionBinder = AuctionFootprintBinder()

    private val linkClickListener = object : AuctionFootprintBinder.OnLinkClickListener {
        override fun onLinkClick(url: String) {
            // Navigates with the context the adapter was built with.
            Navigator.navigate(context, url)
        }
    }

    /**
     * The type comes straight from the row data, so only the value 3 is special; every other
     * number uses the artwork layout.
     */
    override fun getItemViewType(position: Int): Int = itemData[position].item_type

    override fun createItemView(parent: ViewGroup, viewType: Int): View = inflater.inflate(
        if (viewType == 3) R.layout.yit_mine_layout_footprinter_auction_item
        else R.layout.yit_mine_artwork_product_item_collection_footprint, parent, false)

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val item = itemData[position].item
        // This check repeats createItemView's, so a type-3 row always meets the auction layout its
        // binder expects.
        if (getItemViewType(position) == 3) {
            auctionBinder.bind(item, holder, false, this, position, linkClickListener,
                null, null, null, trackingListener)
        } else {
            FootprintArtworkBinder.bind(item, holder, false, this, position, linkClickListener,
                null, null, null, trackingListener)
        }
    }
}
