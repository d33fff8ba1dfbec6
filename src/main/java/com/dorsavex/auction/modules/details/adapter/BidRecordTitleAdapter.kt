/*
 * Shows the bid count in the heading, and a tap goes to the refresh listener if one is set.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R

/**
 * The bid records' heading with their count; a tap asks for the records anew.
 */
class BidRecordTitleAdapter : BaseAuctionAdapter() {
    private var listener: BidRecordRefreshListener? = null

    /** The number of bids. */
    var data: Int = 0
        set(value) {
            // Every assignment redraws, even one that repeats the current value.
            field = value
            notifyDataSetChanged()
        }

    fun setOnBidRecordRefreshListener(listener: BidRecordRefreshListener) {
        this.listener = listener
    }

    override fun viewId(): Int = R.id.tv_lot_detail_record_title

    override fun bind(view: View, position: Int) {
        (view as TextView).text = "出价记录($data)"
        view.setOnClickListener { listener?.onBidRecordTitleClick() }
    }

    interface BidRecordRefreshListener {
        fun onBidRecordTitleClick()
    }
}
