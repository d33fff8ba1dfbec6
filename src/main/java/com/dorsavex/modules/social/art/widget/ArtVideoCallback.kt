/*
 * Receives ArtVideoView events, one overload also passing a Wi-Fi flag.
 */
package com.dorsavex.modules.social.art.widget

interface ArtVideoCallback {

    fun onVideoEvent(videoPlayer: ArtVideoView)

    fun onVideoEvent(videoPlayer: ArtVideoView, isWifi: Boolean)

}
