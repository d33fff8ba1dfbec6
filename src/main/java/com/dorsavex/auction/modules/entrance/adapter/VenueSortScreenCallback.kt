/*
 * Four no-argument callbacks, one each for the screen, category, sort and search controls.
 */
package com.dorsavex.auction.modules.entrance.adapter

interface VenueSortScreenCallback {
    fun onScreenClicked()
    fun onCategoryClicked()
    fun onSortClicked()
    fun onSearchClicked()
}
