/*
 * Shows a fixed rules label in one text line. On a tap the optional analysis callback runs first,
 * then the navigator opens the rules page from the tapped view's context. The callback and data
 * are set from outside, and the callback may stay null.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.info.AuctionDetailModel

/**
 * The auction rules' entry; a tap reports it and opens the rules.
 */
class AuctionDetailRuleAdapter : BaseAuctionAdapter() {
    private var callback: AuctionRuleAnalysisCallback? = null
    var data: AuctionDetailModel? = null

    fun setAuctionDetailRuleAnalysisCallback(callback: AuctionRuleAnalysisCallback) {
        this.callback = callback
    }

    override fun viewId(): Int = R.id.tv_lot_detail_rule

    override fun bind(view: View, position: Int) {
        (view as TextView).text = "竞拍规则"
        // Setting the listener on every bind replaces the previous one, so rebinding never stacks
        // handlers.
        view.setOnClickListener {
            callback?.onRuleAnalysis()
            AuctionNavigator.openAuctionRules(it.context)
        }
    }

    interface AuctionRuleAnalysisCallback {
        fun onRuleAnalysis()
    }
}
