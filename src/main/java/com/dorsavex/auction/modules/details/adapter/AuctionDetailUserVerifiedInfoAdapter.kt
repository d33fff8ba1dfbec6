/*
 * Shows the user's verification tip in one text line, and a tap forwards to the listener's first
 * action. Setting new info redraws the line, and each bind replaces the click handler rather than
 * adding one.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.info.AuctionUserVerifiedInfo

/**
 * The tip on what the user must verify before bidding; a tap reports it.
 */
class AuctionDetailUserVerifiedInfoAdapter(
    private var info: AuctionUserVerifiedInfo,
    private val listener: DetailActionListener,
) : BaseAuctionAdapter() {

    fun setUserVerifiedInfo(info: AuctionUserVerifiedInfo) {
        this.info = info
        notifyDataSetChanged()
    }

    override fun viewId(): Int = R.id.tv_lot_detail_verified

    override fun bind(view: View, position: Int) {
        (view as TextView).text = info.userVerifiedTip
        view.setOnClickListener { listener.onFirstAction() }
    }
}
