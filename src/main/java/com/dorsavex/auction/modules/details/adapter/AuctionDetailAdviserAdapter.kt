/*
 * A one-row section adapter that shows the adviser's title and name, and passes the shown info
 * back when it is tapped.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_ContactYitInfo

/**
 * The lot's adviser; a tap picks the adviser.
 */
class AuctionDetailAdviserAdapter(
    private var info: Api_NodeAUCTIONCLIENT_ContactYitInfo,
    private val listener: ContactYitListener,
) : BaseAuctionAdapter() {

    /**
     * Replacing the info redraws the row, and later taps pass the new info.
     */
    fun setContactYitiaoInfo(info: Api_NodeAUCTIONCLIENT_ContactYitInfo) {
        this.info = info
        notifyDataSetChanged()
    }

    override fun viewId(): Int = R.id.tv_lot_detail_adviser

    override fun bind(view: View, position: Int) {
        (view as TextView).text = listOfNotNull(info.contactYitTitle, info.bdName).joinToString(" ")
        // Passes the info as it is at bind time.
        view.setOnClickListener { listener.onContactYitSelected(info) }
    }
}
