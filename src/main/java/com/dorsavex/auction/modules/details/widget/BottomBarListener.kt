/*
 * One callback, given a server timestamp, for redrawing the bottom bar.
 */
package com.dorsavex.auction.modules.details.widget

/**
 * Told when a countdown of the lot detail page runs out, so the bottom bar shows the lot's new state.
 */
interface BottomBarListener {
    fun refreshBottomBar(serverTimestamp: Long)
}
