/*
 * Holds a target view's position, height and offset with value equality and a matching hash and
 * text form. The setters are private and nothing in the class assigns them, so every instance
 * keeps all three at 0.
 */
package com.dorsavex.auction.modules.details.helper

class DetailTitleScrollVM {

    var targetViewPosition: Int = 0
        private set
    var targetViewHeight: Int = 0
        private set
    var targetViewOffset: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailTitleScrollVM) return false
        return targetViewPosition == other.targetViewPosition &&
            targetViewHeight == other.targetViewHeight &&
            targetViewOffset == other.targetViewOffset
    }

    /**
     * Combines the fields in the same order that equals compares them. For example, 1, 2, 3 gives
     * (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        return (targetViewPosition * 31 + targetViewHeight) * 31 + targetViewOffset
    }

    override fun toString(): String {
        return "DetailTitleScrollVM(targetViewPosition=$targetViewPosition, targetViewHeight=$targetViewHeight, targetViewOffset=$targetViewOffset)"
    }
}
