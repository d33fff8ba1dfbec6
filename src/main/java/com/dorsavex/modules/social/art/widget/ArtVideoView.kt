/*
 * Wraps the player view so it fills this frame with its toolbar hidden. A subclass hands it a
 * source through setUp, which picks autoplay from the network type and then reports to the
 * callback. The page drives pause, resume and stop through the pass-through methods.
 */
package com.dorsavex.modules.social.art.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.milania.common.widgets.video.VideoSource
import com.milania.common.widgets.video.YtVideoView
import com.milania.utils.app.NetworkUtils2

/**
 * A video of an art page: it plays at once on Wi-Fi and waits for a tap elsewhere, and tells its
 * [videoCallback] when it is set up, so the page can pause and stop it with its own lifecycle.
 */
open class ArtVideoView(context: Context) : FrameLayout(context) {

    var videoCallback: ArtVideoCallback? = null
    private val player = YtVideoView(context)

    init {
        addView(player, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        player.setShowToolbar(false)
    }

    protected fun setUp(url: String?, width: Int, height: Int) {
        val source = VideoSource()
        source.url = url
        source.width = width
        source.height = height
        // The network type code is compared with 1, and the same flag goes both to the player and
        // to the callback.
        val isWifi = NetworkUtils2.getActiveNetworkType(context) == 1
        player.setUp(source, isWifi, true)
        // The event fires once, here, so a callback set after setUp never receives it.
        videoCallback?.onVideoEvent(this, isWifi)
    }

    fun isPlaying(): Boolean = player.isPlaying()

    fun pause() = player.pause()

    fun resume() = player.resume()

    fun stop() = player.stop()
}
