/*
 * Flattens grouped bid records into one list of text rows, with one row when there is nothing to
 * show.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R
import com.dorsavex.auction.counter.ItemGroups
import com.dorsavex.auction.modules.details.info.BidRecord

/**
 * The bid records, newest first, one line each: the bidder's number and the price after the bid.
 * With no bids it shows one line that says so.
 */
open class AuctionDetailBidRecordListAdapter : BaseAuctionAdapter() {
    private var rows: List<Pair<String?, BidRecord>> = emptyList()

    fun setDataEvenEmpty(groups: ItemGroups?) {
        // Each record is paired with its group's bidPrice: groups A (2 records) and B (1 record)
        // give three rows, two carrying A's bidPrice and one carrying B's. A null argument or
        // empty groups give no rows.
        rows = groups?.groups.orEmpty().flatMap { group -> group.bidHistory.orEmpty().map { Pair(group.bidPrice, it) } }
        notifyDataSetChanged()
    }

    /**
     * Never below 1, so the empty-state line has a row to bind.
     */
    override fun getItemCount(): Int = maxOf(1, rows.size)

    override fun viewId(): Int = R.id.tv_lot_detail_record

    override fun bind(view: View, position: Int) {
        val text = view as TextView
        if (rows.isEmpty()) {
            text.text = "暂无出价"
            return
        }
        val (bidder, record) = rows[position]
        // When the first part is null, trim removes the leading space.
        text.text = "${bidder ?: ""} ${rmb(record.price)}".trim()
    }
}
