/*
 * Callback pair for a screen click and a screen reset.
 */
package com.dorsavex.auction.modules.entrance.adapter

interface ScreenCallback {
    fun onScreenClick()
    fun onScreenReset()
}
