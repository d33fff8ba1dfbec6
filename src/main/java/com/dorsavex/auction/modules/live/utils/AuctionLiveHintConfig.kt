package com.dorsavex.auction.modules.live.utils

/**
 * Whether the live room's hint was closed for one activity, and when that was saved (ms).
 */
data class AuctionLiveHintConfig(
    var hasClosedHint: Boolean,
    var saveTimeStamp: Long
)
