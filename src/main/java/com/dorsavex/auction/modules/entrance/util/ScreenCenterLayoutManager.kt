/*
 * Replaces the linear manager's smooth scroll with one whose end point lines up the target view's
 * centre with the list's centre.
 */
package com.dorsavex.auction.modules.entrance.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A row whose smooth scroll to an item ends with that item in the middle.
 */
class ScreenCenterLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // The result is the box's centre minus the view's centre, and snapPreference is
            // ignored. Example: a box of 0..1000 (centre 500) and a view at 100..300 (centre 200)
            // give 300, which moves the view 300 toward the end.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
