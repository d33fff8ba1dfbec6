/*
 * Wraps one live player and one on-demand player behind a single control surface, creating
 * whichever one initPlayer selects and discarding the other. Callers bind the video view first,
 * then call initPlayer, setPlayUrls and play. Later calls such as pause, setMute or stop act on
 * whichever player currently exists through null-safe calls. Both players report back to this
 * object, which passes each event on to every registered live-play listener, so subscribers see
 * one callback shape for both kinds of stream. The three candidate URLs and the chosen index are
 * kept here so a caller can step to a fallback URL.
 */
package com.dorsavex.module.live.widget

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.milania.utils.app.AppUtils
import kotlin.math.roundToInt

class LivePlayerController : ITXVodPlayListener, ITXLivePlayListener {

    /**
     * After initPlayer with type 0 or 1, at most one of livePlayer and vodPlayer is non-null, and
     * every control method below uses safe calls so it acts on whichever exists.
     */
    private var livePlayer: TXLivePlayer? = null
    private var vodPlayer: TXVodPlayer? = null
    /**
     * Must be set by bindVideoView before initPlayer or release, since both read it and an unset
     * lateinit property throws when read.
     */
    private lateinit var mVideoView: TXCloudVideoView
    var currentPlayUrl: String? = null
        private set

    /**
     * Receives events from both players; addPlayListener keeps nulls and duplicates out of it.
     */
    private val playListeners: MutableList<ITXLivePlayListener> = mutableListOf<ITXLivePlayListener>()
    /**
     * Start offset used by playFromStartTime; stays 0 until setStartTime is called.
     */
    private var startTime = 0f

    /**
     * Index into playUrls; setPlayUrls sets it to 0, 1 or 2, and switchToNextUrl only moves it
     * forward.
     */
    private var urlIndex: Int = 0

    // 0: live, 1: VOD
    var mPlayType = 0
    /**
     * Neither pause flag is set inside this class; callers set them, and resume does nothing while
     * either is true.
     */
    var mIsPauseByUser = false
    var mIsPauseBySystem = false

    /**
     * Holds exactly three entries after setPlayUrls and is empty before that, so anything that
     * indexes it needs setPlayUrls to have run first.
     */
    private val playUrls = arrayListOf<String?>()

    fun bindVideoView(videoView: TXCloudVideoView, listener: ITXLivePlayListener?) {
        this.mVideoView = videoView
        addPlayListener(listener);
    }

    fun release() {
        livePlayer?.setPlayListener(null)
        vodPlayer?.setVodListener(null)

        mVideoView.onDestroy()
        playListeners.clear()
    }

    /**
     * Pauses only a player that reports it is playing, and leaves both pause flags untouched.
     */
    fun pause() {
        if (livePlayer?.isPlaying == true) {
            livePlayer?.pause()
        }
        if (vodPlayer?.isPlaying == true) {
            vodPlayer?.pause()
        }
    }

    fun resume() {
        if (mIsPauseBySystem || mIsPauseByUser) {
            return
        }
        if (livePlayer?.isPlaying == false) {
            livePlayer?.resume()
        }
        if (vodPlayer?.isPlaying == false) {
            vodPlayer?.resume()
        }
    }

    /**
     * Moves to the next fallback URL without restarting playback, so the caller must call play
     * afterwards. From index 0 it moves to 1, from 1 to 2, and at 2 it returns false.
     */
    fun switchToNextUrl(): Boolean {
        if (urlIndex <= 1) {
            urlIndex++
            currentPlayUrl = playUrls[urlIndex]
            return true
        }
        return false
    }

    fun play() {
        // Does nothing when no URL has been chosen, for example before setPlayUrls or when all
        // three inputs were empty.
        if (TextUtils.isEmpty(currentPlayUrl)) {
            return
        }

        // Live streams are always started with the FLV play type.
        livePlayer?.startPlay(currentPlayUrl, TXLivePlayer.PLAY_TYPE_LIVE_FLV)
        vodPlayer?.startPlay(currentPlayUrl)
    }

    fun stop() {
        livePlayer?.stopRecord()
        livePlayer?.stopPlay(true)

        vodPlayer?.stopPlay(true)
    }

    /**
     * Float seconds from the player are rounded to the nearest whole number, so 12.5 becomes 13.
     * Returns 0 when no on-demand player exists; the two getters below work the same way.
     */
    fun getBufferSeconds(): Int {
        return vodPlayer?.bufferDuration?.roundToInt() ?: 0
    }

    fun playFromStartTime() {
        vodPlayer?.setStartTime(startTime)
        vodPlayer?.startPlay(currentPlayUrl)
    }

    fun getCurrentPosition(): Int {
        return vodPlayer?.currentPlaybackTime?.roundToInt() ?: 0
    }

    fun getDuration(): Int {
        return vodPlayer?.duration?.roundToInt() ?: 0
    }

    /**
     * Adapts on-demand callbacks to the live listener signature by dropping the player argument.
     */
    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
        playListeners.forEach {
            it.onNetStatus(bundle)
        }
    }

    override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle?) {
        playListeners.forEach {
            it.onPlayEvent(event, bundle)
        }
    }

    fun setMute(mute: Boolean) {
        livePlayer?.setMute(mute)
        vodPlayer?.setMute(mute)
    }

    fun setRenderMode(renderMode: Int) {
        livePlayer?.setRenderMode(renderMode)
        vodPlayer?.setRenderMode(renderMode)
    }

    /**
     * Type 0 builds the live player if it is absent and drops the on-demand one. Type 1 does the
     * reverse, and any other value changes only mPlayType. An existing player of the requested
     * kind is reused without running its setup again.
     */
    fun initPlayer(context: Context, playType: Int) {
        this.mPlayType = playType
        if (playType == 0) {
            if (livePlayer == null) {
                livePlayer = TXLivePlayer(context).apply {
                    setPlayerView(mVideoView)
                    setRenderMode(1)
                    setRenderRotation(0)
                    setMute(false)

                    val livePlayConfig = TXLivePlayConfig().apply {
                        setEnableMessage(true)
                        setAutoAdjustCacheTime(true)
                        // Live cache time is tuned automatically between 1 and 5.
                        setMaxAutoAdjustCacheTime(5f)
                        setMinAutoAdjustCacheTime(1f)
                    }

                    setConfig(livePlayConfig)
                    setPlayListener(this@LivePlayerController)
                }
            }
            vodPlayer?.stopPlay(true)
            vodPlayer = null
        } else if (playType == 1) {
            if (vodPlayer == null) {
                vodPlayer = TXVodPlayer(context).apply {
                    // The boolean from shouldDisableHardwareDecode is passed to
                    // enableHardwareDecode unchanged.
                    enableHardwareDecode(shouldDisableHardwareDecode())
                    setRenderMode(1)
                    setRenderRotation(0)

                    setAutoPlay(true)
                    setVodListener(this@LivePlayerController)
                    setPlayerView(mVideoView)

                    val vodPlayConfig = TXVodPlayConfig().apply {
                        // The cache is kept in a hidden folder at the external storage root and
                        // capped at 5 items.
                        val extDir = Environment.getExternalStorageDirectory()
                        setCacheFolderPath(extDir.path + "/.yt_video_cache")
                        setMaxCacheItems(5)
                    }

                    setConfig(vodPlayConfig)
                }
            }

            livePlayer?.stopPlay(true)
            livePlayer = null
        }
    }

    /**
     * 目前仅对红米4A关闭硬件解码开关
     */
    private fun shouldDisableHardwareDecode(): Boolean {
        // Case-insensitive match on the device model: returns false for that one model and true
        // for every other model.
        return ! "Redmi 4A".equals(AppUtils.getMobileModel(), true)
    }

    override fun onNetStatus(bundle: Bundle?) {
        playListeners.forEach {
            it.onNetStatus(bundle)
        }
    }

    override fun onPlayEvent(event: Int, bundle: Bundle?) {
        playListeners.forEach {
            it.onPlayEvent(event, bundle)
        }
    }

    /**
     * Picks the first non-empty URL as the fallback. If url1 is non-empty, the list is url1, url2,
     * url3 as given, even when the later ones are empty. Otherwise all three slots hold the
     * fallback, so url1 empty, url2 "b" and url3 "c" give [b, b, b].
     */
    fun setPlayUrls(definition: String?, url1: String?, url2: String?, url3: String?) {
        val validUrl = if (!TextUtils.isEmpty(url1)) {
            url1!!
        } else if (!TextUtils.isEmpty(url2)) {
            url2!!
        } else if (!TextUtils.isEmpty(url3)) {
            url3!!
        } else {
            ""
        }

        playUrls.clear()

        playUrls.add(if (!TextUtils.isEmpty(url1)) url1!! else validUrl)
        playUrls.add(if (!TextUtils.isEmpty(url1)) url2 else validUrl)
        playUrls.add(if (!TextUtils.isEmpty(url1)) url3 else validUrl)

        // An unknown or null definition maps to index 0. For example, SHARP_720 selects url2 when
        // url1 is present.
        urlIndex = when (definition) {
            "SHARP_H" -> 0
            "SHARP_720" -> 1
            "SHARP_540" -> 2
            else -> 0
        }

        currentPlayUrl = playUrls[urlIndex]
    }

    fun isPlaying(): Boolean {
        // True if either player reports that it is playing.
        return if (livePlayer?.isPlaying == true) true else vodPlayer?.isPlaying == true
    }

    /**
     * Seeks only the on-demand player; when the live player is active the call has no effect.
     */
    fun seekTo(it: Int) {
        vodPlayer?.seek(it)
    }

    fun setStartTime(startTime: Float) {
        this.startTime = startTime
    }

    fun addPlayListener(listener: ITXLivePlayListener?) {
        if (listener == null) return
        // contains compares with equals, so a listener registered twice is stored once.
        if (!playListeners.contains(listener)) {
            playListeners.add(listener)
        }
    }
}
