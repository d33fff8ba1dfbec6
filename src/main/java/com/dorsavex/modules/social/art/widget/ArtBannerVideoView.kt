/*
 * A banner page that fills its parent and holds one video's info. setUp runs only when bindView is
 * called, with the video's URL, width and height, not at construction.
 */
package com.dorsavex.modules.social.art.widget

import android.content.Context
import android.view.ViewGroup
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_VideoInfo

/**
 * The video page of an art product's banner.
 */
class ArtBannerVideoView(context: Context, private val video: Api_NodeSOCIALPOST_VideoInfo) : ArtVideoView(context) {

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun getVideoUrl(): String? = video.videoUrl

    fun bindView() {
        setUp(video.videoUrl, video.width, video.height)
    }
}
