/*
 * Hosts the sort and screen bar as one vlayout row. It builds a VenueSortScreenViewHolder that
 * carries the model and every callback. The holder is filled from the list given at construction.
 * A rebind with the named payload refills it from the model's current first show-out items
 * instead. Attach and detach events keep a flag that callers read through isShowing.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dorsavex.auction.R
import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM
import com.dorsavex.auction.modules.entrance.viewmodel.AuctionEntranceViewModel

/**
 * The venue's sort and filter bar above its lots. The payload "PAYLOAD_UPDATE_SHOW_OUT_SCREEN"
 * rebinds only the screen items, from the view model.
 */
class VenueSortScreenAdapter(
    private val showOutScreenVMs: List<AuctionVenueScreenVM>,
    private val showScreenPopupWindowEntry: Boolean,
    private val model: AuctionEntranceViewModel,
    private val sortScreenCallback: VenueSortScreenCallback,
    private val screenItemCallback: ScreenItemCallback,
    private val screenItemTrackCallback: ScreenItemTrackCallback,
    private val sortScreenTrackCallback: VenueSortScreenTrackCallback
) : DelegateAdapter.Adapter<VenueSortScreenViewHolder>() {

    /**
     * Set when the only holder is attached to the window and cleared when it is detached.
     */
    private var attached = false

    /** Whether the bar is on screen now. */
    fun isShowing(): Boolean = attached

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenueSortScreenViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.yit_auction_layout_venue_sort_screen, parent, false)
        // The popup-entry block is shown or hidden once, when the view is created, using the
        // constructor flag. A reused holder keeps that choice.
        view.findViewById<ViewGroup>(R.id.ll_screen).visibility = if (showScreenPopupWindowEntry) android.view.View.VISIBLE else android.view.View.GONE
        return VenueSortScreenViewHolder(view, model, sortScreenCallback, screenItemCallback, screenItemTrackCallback, sortScreenTrackCallback)
    }

    override fun onBindViewHolder(holder: VenueSortScreenViewHolder, position: Int, payloads: MutableList<Any>) {
        // With this payload, the bar takes the model's items, which may have changed since this
        // adapter was built; an empty list is used when the model has none. Any other payload does
        // a full bind.
        if (payloads.contains("PAYLOAD_UPDATE_SHOW_OUT_SCREEN")) {
            holder.bindVenueScreens(model.firstShowOutAuctionVenueScreenVMs ?: emptyList(), false)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VenueSortScreenViewHolder, position: Int) {
        // A full bind always uses the list given at construction.
        holder.bindVenueScreens(showOutScreenVMs, false)
    }

    override fun onViewAttachedToWindow(holder: VenueSortScreenViewHolder) {
        attached = true
    }

    override fun onViewDetachedFromWindow(holder: VenueSortScreenViewHolder) {
        attached = false
    }

    /**
     * The bar is a single row.
     */
    override fun getItemCount(): Int = 1
}
