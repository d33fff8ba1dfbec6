/*
 * Holds one selectable entry of title, subtitle and integer type; equality, hashing and toString
 * all cover the same four fields, including selected.
 */
package com.dorsavex.auction.entrance.model

class AuctionVenueSingleItemVM(
    val title: String,
    val subTitle: String,
    var type: Int,
    var selected: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuctionVenueSingleItemVM) return false

        // Because selected is compared, toggling it makes the item unequal to its earlier copy.
        return title == other.title
                && subTitle == other.subTitle
                && type == other.type
                && selected == other.selected
    }

    /**
     * Changing type or selected while the item sits in a hash-based collection leaves it filed
     * under its old hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + type
        // Adds 1 for true and 0 for false, so flipping selection changes the hash by exactly 1.
        result = 31 * result + if (selected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "AuctionVenueSingleItemVM(title=$title, subTitle=$subTitle, type=$type, isSelected=$selected)"
    }

    companion object
}
