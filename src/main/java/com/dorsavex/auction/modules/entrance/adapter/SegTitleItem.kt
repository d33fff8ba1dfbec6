/*
 * Immutable pair of an activity state and a title, with a custom string form.
 */
package com.dorsavex.auction.modules.entrance.adapter

data class SegTitleItem(val activityState: String?, val title: String?) {
    override fun toString(): String =
        "EntranceSegTitleVM(activityState=$activityState, title=$title)"
}
