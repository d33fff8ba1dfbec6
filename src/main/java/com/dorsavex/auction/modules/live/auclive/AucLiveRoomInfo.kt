/*
 * Holds live room details, cover images and stream URLs that create copies from the response's
 * liveRoomInfo.
 */
package com.dorsavex.auction.modules.live.auclive

/**
 * The three FLV URLs are non-null and default to empty, while every other field defaults to null,
 * so an absent FLV URL appears as an empty string.
 */
data class AucLiveRoomInfo(
        var roomNo: String? = null,
        var xcxRoomNo: String? = null,
        var horizontalCoverImgUrl: String? = null,
        var verticalCoverImgUrl: String? = null,
        var status: String? = null,
        var playWay: String? = null,
        var liveStreamUrlFlueHLS: String? = null,
        var liveStreamUrlStandHLS: String? = null,
        var liveStreamUrlHighHLS: String? = null,
        var liveStreamUrlFlueFLV: String = "",
        var liveStreamUrlStandFLV: String = "",
        var liveStreamUrlHighFLV: String = "",
        var sharpness: String? = null
)
