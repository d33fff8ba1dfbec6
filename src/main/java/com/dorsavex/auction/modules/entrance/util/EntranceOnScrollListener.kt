/*
 * Tracks whether a chosen list position is still at or below the first visible row, and calls its
 * function only when that answer changes. Set the position before scrolling starts; the default of
 * 0 tracks the first row.
 */
package com.dorsavex.auction.modules.entrance.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches the venue list: tells its listener when the item at the watched position (the last of
 * the venue's top section) scrolls out of sight or comes back.
 */
class EntranceOnScrollListener(private val onVisibilityChanged: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {

    private var visibilityChangeItemPosition = 0
    /**
     * This starts true, matching a list at the top, so the first call happens only once the
     * position scrolls away.
     */
    private var itemVisible = true

    fun setVisibilityChangeItemPosition(position: Int) {
        visibilityChangeItemPosition = position
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With any layout manager that is not a LinearLayoutManager, scrolling is ignored.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Example: with position 3, a first visible row of 3 counts as visible, and 4 counts as
        // gone.
        val visible = layoutManager.findFirstVisibleItemPosition() <= visibilityChangeItemPosition
        if (visible != itemVisible) {
            itemVisible = visible
            onVisibilityChanged(visible)
        }
    }
}
