/*
 * Callback pair for applying or clearing a filter, identified by position, key and level.
 */
package com.dorsavex.auction.modules.entrance.adapter

interface FilterListener {
    fun onFilterApplied(position: Int, key: String, level: Int)
    fun onFilterCleared(position: Int, key: String, level: Int)
}
