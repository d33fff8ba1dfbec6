/*
 * Callback pair reporting a sort click and a sort reset.
 */
package com.dorsavex.auction.modules.entrance.adapter

interface SortCallback {
    fun onSortClick()
    fun onSortReset()
}
