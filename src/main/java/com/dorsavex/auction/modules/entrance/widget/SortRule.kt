/*
 * One sort option, with its direction and mutable selection state.
 */
package com.dorsavex.auction.modules.entrance.widget

data class SortRule(val name: String, val sortType: String, val sortAsc: Boolean, var isSelected: Boolean)
