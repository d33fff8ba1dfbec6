/*
 * Shows an optional full-width row whose tap runs the given action. The row is there or not
 * depending on nextVisible, because the item count switches between 1 and 0.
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
 * Under the lots of one screen item: the entry that moves on to the next item's lots.
 */
class VenueViewNextItemsAdapter(
    private var nextVisible: Boolean,
    private val onViewNext: () -> Unit
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is notified only on a real change. Because the count moves between 0 and 1,
     * notifyDataSetChanged adds or removes the row.
     */
    fun setNextVisible(visible: Boolean) {
        if (nextVisible != visible) {
            nextVisible = visible
            notifyDataSetChanged()
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context)
        view.gravity = Gravity.CENTER
        // The text is set once, at creation, and never changes.
        view.text = "查看下一组拍品"
        val padding = DensityUtils.dipToPx(15f)
        view.setPadding(padding, padding, padding, padding)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The action is attached on every bind; the adapter itself does nothing else on a tap.
        holder.itemView.setOnClickListener { onViewNext() }
    }

    /**
     * When the row is hidden there are no items, so the row takes no space.
     */
    override fun getItemCount(): Int = if (nextVisible) 1 else 0
}
