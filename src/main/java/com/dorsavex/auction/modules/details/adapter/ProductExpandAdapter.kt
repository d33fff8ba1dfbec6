/*
 * Shows a fold or unfold label that flips on each tap. The tap reports the new state to the
 * listener and then redraws so the label matches. The flag lives only in this adapter and starts
 * folded.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.widget.TextView
import com.dorsavex.auction.R

/**
 * The button under the description that unfolds or folds it.
 */
class ProductExpandAdapter : BaseAuctionAdapter() {
    private var listener: ExpandClickListener? = null
    private var expanded = false

    fun setExpandMoreDetailsListener(listener: ExpandClickListener) {
        this.listener = listener
    }

    override fun viewId(): Int = R.id.tv_lot_detail_expand

    override fun bind(view: View, position: Int) {
        (view as TextView).text = if (expanded) "收起" else "查看更多"
        view.setOnClickListener {
            // The flag flips before the listener is told, so an unfolding tap reaches
            // onExpandClick.
            expanded = !expanded
            if (expanded) listener?.onExpandClick() else listener?.onCollapseClick()
            notifyDataSetChanged()
        }
    }

    interface ExpandClickListener {
        fun onExpandClick()
        fun onCollapseClick()
        fun collapseRichDetails()
        fun expandRichDetails()
    }
}
