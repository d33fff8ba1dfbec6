/*
 * Shows a horizontal row of screen (filter) items as plain text views. Selection lives on the item
 * objects, which are shared with the view model, so other parts of the page see each tap. A full
 * bind sets the text, colour and click handler and reports an exposure. A rebind with a payload
 * only repaints the colour. A tap updates the selection of every item before telling the callback,
 * so the callback always sees the new state.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.R
import com.dorsavex.auction.entrance.model.AuctionVenueScreenVM
import com.dorsavex.auction.modules.entrance.viewmodel.AuctionEntranceViewModel
import com.milania.common.utils.DensityUtils

/**
 * The screen items on the sort bar. One is selected at a time: a tap selects an item, or clears it
 * when it is the selected one.
 */
class VenueScreenItemAdapter(
    private val items: List<AuctionVenueScreenVM>,
    private val model: AuctionEntranceViewModel,
    private val callback: ScreenItemCallback,
    private val trackCallback: ScreenItemTrackCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        val padding = DensityUtils.dipToPx(12f)
        view.setPadding(padding, 0, padding, 0)
        view.gravity = android.view.Gravity.CENTER
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * Any non-empty payload takes the light path: only the colour changes, and no exposure is
     * reported again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            showSelection(holder.itemView as TextView, items[position])
        }
    }

    /**
     * A full bind runs on first show and on any rebind without a payload, and each one reports an
     * exposure.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView as TextView
        view.text = item.screenData.showName
        showSelection(view, item)
        trackCallback.onScreenItemExposed(item)
        view.setOnClickListener {
            trackCallback.onScreenItemTracked(item)
            // The new state is read before every item is cleared. Otherwise clearing would always
            // make the tap a select. Example: tapping the selected item gives select=false, all
            // items are cleared, and none stays selected.
            val select = !item.selected
            items.forEach { it.selected = false }
            item.selected = select
            // Every row is repainted so the previous selection loses its colour. The payload
            // routes these rebinds to the light path.
            notifyItemRangeChanged(0, itemCount, PAYLOAD_SELECT_STATE)
            // The callback runs after the flags and colours are updated.
            callback.onScreenItemTapped(item)
        }
    }

    private fun showSelection(view: TextView, item: AuctionVenueScreenVM) {
        // The colour depends only on the selected flag; selected items use the first colour
        // resource.
        view.setTextColor(ContextCompat.getColor(view.context, if (item.selected) R.color.color_C13B38 else R.color.color_333333))
    }

    override fun getItemCount(): Int = items.size

    companion object {
        private const val PAYLOAD_SELECT_STATE = "PAYLOAD_UPDATE_SHOW_OUT_SCREEN_SELECT_STATE"
    }
}
