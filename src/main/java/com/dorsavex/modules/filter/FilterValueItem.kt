/*
 * A coloured filter item carrying the value read on confirm; equality and hashing use only that
 * value, so text, colour and selection never affect them.
 */
package com.dorsavex.modules.filter

class FilterValueItem(
        val value: String?,
        text: String?,
        hexadecimal: String?,
        isSelected: Boolean
) : ArtworkFilterColorItem(text, hexadecimal, isSelected) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterValueItem) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

}
