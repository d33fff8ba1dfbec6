/*
 * Callback pair reporting a filter change by position and key-value, and a count change.
 */
package com.dorsavex.auction.modules.entrance.adapter

interface FilterChangeCallback {
    fun onFilterChanged(position: Int, key: String?, value: String?)
    fun onCountChanged(count: Int)
}
