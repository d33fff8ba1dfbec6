/*
 * Shows a single text row built in code and filled from auctionVenueBaseInfoVM at bind time. The
 * field is public and mutable, and a new value appears only after the row is bound again, for
 * example after a notify call. A tap hands the venue info to EntranceView.handleEntranceEvent.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dorsavex.auction.deposit.view.EntranceView
import com.dorsavex.auction.entrance.model.AuctionVenueBaseInfoVM
import com.milania.common.utils.DensityUtils

/**
 * The live-state bar of an article venue: its time line and how many have set a reminder; a tap
 * hands the venue to the page.
 */
class AucSyncEntranceLiveStateAdapter(
    var auctionVenueBaseInfoVM: AuctionVenueBaseInfoVM?,
    private val iView: EntranceView
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        val padding = DensityUtils.dipToPx(15f)
        view.setPadding(padding, padding / 2, padding, padding / 2)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no info the row keeps what it last showed and its old listener, which is blank text
        // on the first bind.
        val info = auctionVenueBaseInfoVM ?: return
        // Once the whole activity has a reminder set, the per-lot count is hidden; otherwise a
        // count of 12 gives "12人已设提醒". A null timeDesc is dropped, and otherwise the two parts are
        // joined with two spaces.
        val remind = if (info.setActivityRemind) "已设提醒" else "${info.setLotRemindCount}人已设提醒"
        (holder.itemView as TextView).text = listOfNotNull(info.timeDesc, remind).joinToString("  ")
        // The info captured here is the one read at bind time, not any value set later.
        holder.itemView.setOnClickListener { iView.handleEntranceEvent(info) }
    }

    /**
     * Always one row, even while the info is null.
     */
    override fun getItemCount(): Int = 1
}
