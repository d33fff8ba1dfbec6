/*
 * Aligns a smooth-scroll target's top with the list's top plus a fixed offset, whatever snap
 * preference is passed.
 */
package com.dorsavex.auction.modules.details.helper

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls the target item to the top of the list, [offset] pixels below it (under the views that
 * cover the list's top).
 */
class SnapToStartLinearSmoothScroller(context: Context, private val offset: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    /**
     * With the box starting at 0, an offset of 120 and the view starting at 500, the result is
     * -380: the view moves up until its top sits 120 pixels down.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        boxStart + offset - viewStart
}
