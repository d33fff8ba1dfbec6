package com.dorsavex.auction.modules.details.adapter

/**
 * 联系客服控件
 */
data class AuctionContactYitiaoVM(
    val contactYit: String,
    val contactYitContent: String,
    val yitWx: String
) {
    /**
     * True if any field is empty. A blank string of spaces counts as filled.
     */
    fun hasEmptyField(): Boolean {
        return contactYit.isEmpty() || contactYitContent.isEmpty() || yitWx.isEmpty();
    }

    /** True when there is no way of contact at all. */
    fun isEmpty(): Boolean = contactYit.isEmpty() && contactYitContent.isEmpty() && yitWx.isEmpty()
}
