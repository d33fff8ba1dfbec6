/*
 * Shows a single line with the total bid count and, on a tap, notifies the analysis callback
 * before the footer listener. updateCount stores the total and shown counts and redraws; the text
 * is built from the total.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R

/**
 * Under the bid records when more are on the gateway than shown: a tap asks for all of them.
 */
class BidRecordFooterAdapter : BaseAuctionAdapter() {
    private var listener: BidRecordFooterListener? = null
    var bidRecordFooterViewAnalysisCallback: BidRecordFooterViewCallback? = null
    private var total = 0
    private var shown = 0

    fun setBidRecordFooterListener(listener: BidRecordFooterListener) {
        this.listener = listener
    }

    fun updateCount(total: Int, shown: Int) {
        this.total = total
        this.shown = shown
        notifyDataSetChanged()
    }

    override fun viewId(): Int = R.id.tv_lot_detail_record_footer

    override fun bind(view: View, position: Int) {
        (view as TextView).text = "查看全部${total}条出价记录"
        // Both callbacks are optional; with neither set, a tap does nothing.
        view.setOnClickListener {
            bidRecordFooterViewAnalysisCallback?.onBidRecordFooterClicked()
            listener?.onBidFooterClick()
        }
    }

    interface BidRecordFooterListener {
        fun onBidFooterClick()
    }

    interface BidRecordFooterViewCallback {
        fun onBidRecordFooterClicked()
    }
}
