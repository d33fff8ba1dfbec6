/*
 * Draws the single toggle row under the venue's live rooms, shown as a full-width vlayout row. Its
 * label and its click both depend on the shared view model's liveRoomsExpanded flag. The presenter
 * rebuilds the live-room rows from that flag.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dorsavex.auction.html.VenueEntrancePresenter
import com.dorsavex.auction.modules.entrance.viewmodel.AuctionEntranceViewModel
import com.milania.common.utils.DensityUtils

/**
 * Under more than two live rooms: unfolds them all, or folds them back to two.
 */
class VenueLiveInfoExpandAdapter(
    private val model: AuctionEntranceViewModel,
    private val presenter: VenueEntrancePresenter
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One item in one full-width row of the vlayout list.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        view.gravity = Gravity.CENTER
        val padding = DensityUtils.dipToPx(8f)
        view.setPadding(padding, padding, padding, padding)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = if (model.liveRoomsExpanded) "收起" else "展开全部直播间"
        // The listener is set again on every bind, so it always sees the current model.
        holder.itemView.setOnClickListener {
            // The flag flips before the refresh, so the presenter builds the room rows from the
            // new state; notifyItemChanged(0) then rebinds this row to swap its label.
            model.liveRoomsExpanded = !model.liveRoomsExpanded
            presenter.refreshLiveInfo()
            notifyItemChanged(0)
        }
    }

    /**
     * The row is always present; whether there are more than two rooms is decided by whoever adds
     * this adapter.
     */
    override fun getItemCount(): Int = 1
}
