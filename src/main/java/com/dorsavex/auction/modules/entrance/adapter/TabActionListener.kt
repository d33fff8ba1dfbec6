/*
 * Tab selection and deselection callbacks keyed by key and level, each with a variant that also
 * carries a value.
 */
package com.dorsavex.auction.modules.entrance.adapter

interface TabActionListener {
    fun onTabSelected(key: String, level: Int)
    fun onTabSelectedWithValue(key: String, value: String, level: Int)
    fun onTabDeselected(key: String, level: Int)
    fun onTabDeselectedWithValue(key: String, value: String, level: Int)
}
