/*
 * Carries the user id and IM credentials that create copies from the response's imUserInfo.
 */
package com.dorsavex.auction.modules.live.auclive

data class AucLiveIMUserInfo(
        var userId: Long = 0,
        var imUid: String? = null,
        var imSig: String? = null
)
