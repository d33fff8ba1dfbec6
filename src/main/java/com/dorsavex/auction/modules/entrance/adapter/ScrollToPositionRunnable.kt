/*
 * Smooth-scrolls the holder's rv_screen_item list to index when run; a negative index or a missing
 * list does nothing.
 */
package com.dorsavex.auction.modules.entrance.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.R

/**
 * Brings the screen item at index into the middle of the sort bar's item row.
 */
class ScrollToPositionRunnable(private val index: Int, private val holder: VenueSortScreenViewHolder) : Runnable {
    override fun run() {
        if (index < 0) return
        holder.itemView.findViewById<RecyclerView>(R.id.rv_screen_item)?.smoothScrollToPosition(index)
    }
}
