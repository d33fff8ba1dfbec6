/*
 * Writes one line with the starting price and the markup, both formatted in cents by the base
 * class's formatter, followed by whether the lot has a reserve price. A new model redraws it.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.info.AuctionDetailModel

/**
 * The lot's starting price, markup and reserve.
 */
class AuctionProductPriceExtraInfoAdapter(private var details: AuctionDetailModel) : BaseAuctionAdapter() {

    fun setAuctionDetails(details: AuctionDetailModel) {
        this.details = details
        notifyDataSetChanged()
    }

    override fun viewId(): Int = R.id.tv_lot_detail_price_extra

    override fun bind(view: View, position: Int) {
        // Only the yes/no flag is shown, never a reserve amount.
        val reserve = if (details.hasReservePrice) "有保留价" else "无保留价"
        (view as TextView).text = "起拍价 ${rmb(details.startPrice)}  加价幅度 ${rmb(details.markupRate)}  $reserve"
    }
}
