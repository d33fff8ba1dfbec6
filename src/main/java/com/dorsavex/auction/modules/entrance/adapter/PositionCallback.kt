/*
 * Callback pair reporting that a position was selected or cleared.
 */
package com.dorsavex.auction.modules.entrance.adapter

interface PositionCallback {
    fun onPositionSelected(position: Int)
    fun onPositionCleared(position: Int)
}
