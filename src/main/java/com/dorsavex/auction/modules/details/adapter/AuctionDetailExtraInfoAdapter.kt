/*
 * Renders one text line from the lot model: the commission percentage, then the freight
 * description when there is one, joined by two spaces. A new model redraws the line, while a new
 * page URL is only stored.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.info.AuctionDetailModel

/**
 * The lot's commission and freight.
 */
class AuctionDetailExtraInfoAdapter(
    private var pageUrl: String?,
    private var details: AuctionDetailModel,
) : BaseAuctionAdapter() {

    fun setCurrentPageUrl(pageUrl: String?) {
        this.pageUrl = pageUrl
    }

    fun setAuctionDetails(details: AuctionDetailModel) {
        this.details = details
        notifyDataSetChanged()
    }

    override fun viewId(): Int = R.id.tv_lot_detail_extra_info

    override fun bind(view: View, position: Int) {
        // A whole-number ratio loses its decimal part, so 5.0 shows as 5 while 2.5 stays 2.5.
        // listOfNotNull drops a null freight description, and the line then holds the commission
        // alone.
        val commission = if (details.commissionRatio % 1.0 == 0.0) details.commissionRatio.toInt().toString() else details.commissionRatio.toString()
        (view as TextView).text = listOfNotNull("佣金$commission%", details.freightDesc).joinToString("  ")
    }
}
