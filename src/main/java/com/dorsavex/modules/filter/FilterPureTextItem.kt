/*
 * A text filter item carrying the value read on confirm; equality and hashing use only that value,
 * ignoring text and selection.
 */
package com.dorsavex.modules.filter

class FilterPureTextItem(
        val value: String?,
        text: String?,
        isSelected: Boolean
) : ArtworkFilterPureTextItem(text, isSelected) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterPureTextItem) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
