/*
 * Shows a single centred text row only while filterEmpty is true; otherwise getItemCount is 0 and
 * the row is gone. Both setters notify, so a new count or visibility shows at once. A tap calls
 * DismissCallback.onDismissed, which is left to clear the filter.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.milania.common.utils.DensityUtils

/**
 * Under a filtered list that fits on one screen: how many lots the filter found (or that it found
 * none), with a tap that clears the filter.
 */
class VenueEmptySpuItemsAdapter(
    private var auctionItemSize: Int,
    private var filterEmpty: Boolean,
    private val trackIndex: Int,
    private val dismissCallback: DismissCallback
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changes only the text, and the text shows only while filterEmpty is true.
     */
    fun setAuctionItemSize(size: Int) {
        auctionItemSize = size
        notifyDataSetChanged()
    }

    fun setFilterEmpty(empty: Boolean) {
        filterEmpty = empty
        notifyDataSetChanged()
    }

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        view.gravity = Gravity.CENTER
        val padding = DensityUtils.dipToPx(20f)
        view.setPadding(padding, padding, padding, padding)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * A size of 0 gives the no-match text; 7 gives "筛选出7件拍品，清除筛选".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text =
            if (auctionItemSize == 0) "没有符合条件的拍品，清除筛选" else "筛选出${auctionItemSize}件拍品，清除筛选"
        // The tap only reports; this adapter changes neither its size nor its flag.
        holder.itemView.setOnClickListener { dismissCallback.onDismissed() }
    }

    /**
     * The flag, not the size, decides whether the row exists: a size of 0 with filterEmpty false
     * shows nothing.
     */
    override fun getItemCount(): Int = if (filterEmpty) 1 else 0
}
