/*
 * Tracking callbacks for category taps, search taps and exposure.
 */
package com.dorsavex.auction.modules.entrance.adapter

interface VenueSortScreenTrackCallback {
    fun onCategoryTracked()
    fun onSearchTracked()
    fun onExposed()
}
