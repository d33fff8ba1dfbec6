/*
 * Embeds a native TXVodPlayer video view in Flutter and controls it through a method channel
 * private to each view instance. Dart sends commands over that channel, such as loading a URL,
 * pausing, resuming and seeking. The player's event callbacks go the other way: they show or hide
 * the loading widget and push play state and throttled progress back to Dart on the same channel.
 * The player, its view and its listener are all wired in init, and dispose undoes that wiring.
 */
package com.brivivel.flutter_mvideo_plugin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.milania.utils.DateUtil
import com.milania.utils.Logger
import com.milania.common.widgets.LoadingView
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugin.platform.PlatformView

class VideoPlayerView(
  var context: Context?,
  var viewId: Int,
  var args: Any?,
  private var registrar: PluginRegistry.Registrar
) : PlatformView, MethodChannel.MethodCallHandler, ITXVodPlayListener {

  private var player = TXVodPlayer(registrar.activity())
  /**
   * The viewId suffix gives each embedded view its own channel, so the Dart side must open
   * "flutter_mvideo_plugin_<viewId>" to talk to it.
   */
  private var channel = MethodChannel(registrar.messenger(), "flutter_mvideo_plugin_$viewId")
  private val contentView: View
  private val videoView: TXCloudVideoView
  private val loadingView: LoadingView
  /**
   * Gates how often progress events are forwarded to Dart.
   */
  private val throttle = LoadingTimer(1000L)

  init {
    channel.setMethodCallHandler(this)
    val activity = registrar.activity()
    // The content view is passed as parent only for layout params; attachToRoot is false, so
    // Flutter owns placement of the returned view.
    contentView = LayoutInflater.from(activity).inflate(
        R.layout.yit_flutter_video_plugin,
        activity.findViewById<ViewGroup>(android.R.id.content),
        false
    )
    // The !! throws at construction if the layout lacks this id.
    videoView = contentView.findViewById<TXCloudVideoView>(R.id.video_view)!!
    loadingView = contentView.findViewById<LoadingView>(R.id.wgt_loading)!!

    videoView.keepScreenOn = true
    player.run {
      // Hardware decoding is turned off only on the one device model checked in
      // shouldUseHardwareDecode.
      this.enableHardwareDecode(shouldUseHardwareDecode())
      setRenderMode(1)
      setRenderRotation(0)
      this.setAutoPlay(true)
      this.setVodListener(this@VideoPlayerView)
      this.setPlayerView(videoView)
      this.setConfig(
          TXVodPlayConfig().apply {
            // Playback cache lives under external storage and is capped at five items.
            this.cacheFolderPath = Environment.getExternalStorageDirectory().path + "/.yt_video_cache"
            this.maxCacheItems = 5
          }
      )
    }
  }

  /**
   * Dart's reply to this notification is ignored, whether it succeeds, fails or is unimplemented.
   */
  private fun sendPlayState(state: String) {
    channel.invokeMethod("onVideoPlayState", state, object : MethodChannel.Result {
      override fun success(result: Any?) {}

      override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}

      override fun notImplemented() {}
    })
  }

  private fun sendProgress() {
    // The JSON string is assembled by hand. Both times are multiplied by 1000 before formatting,
    // so a 90.5 playback time becomes 90500.
    channel.invokeMethod("onVideoProgress",
            "{${"\"progress\":\"${computeProgressPercent()}\","}${
            "\"playTime\":\"${formatTime((player.currentPlaybackTime * 1000).toLong())}\","}${
            "\"totalTime\":\"${formatTime((player.duration * 1000).toLong())}\""}}",
        object : MethodChannel.Result {
          override fun success(result: Any?) {}

          override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}

          override fun notImplemented() {}
        }
    )
  }

  /**
   * 是否应该启用硬件解码：Redmi 4A 上不启用
   */
  private fun shouldUseHardwareDecode(): Boolean {
    // The comparison ignores case.
    return !"Redmi 4A".equals(Build.MODEL, true)
  }

  private fun computeProgressPercent(): Int {
    val duration = player.duration
    val currentPlaybackTime = player.currentPlaybackTime
    val bufferDuration = player.bufferDuration
    var progress = 0F
    // With zero or negative duration the result stays 0, so nothing is divided by zero. For
    // example, 30 out of 120 gives 25.
    if (duration > 0) {
      progress = (currentPlaybackTime * 100) / duration
      var playable = (bufferDuration * 100) / duration
      if (progress < 0) {
        progress = 0F
      }
      if (playable < 0) {
        playable = 0F
      }
      if (playable > 100) {
        playable = 100F
      }
      if (progress > 100) {
        progress = 100F
      }
    }
    // toInt truncates, so 33.9 reports as 33.
    return progress.toInt()
  }

  override fun getView(): View = contentView

  /**
   * Clearing the listener stops further play events from reaching this view once the player is
   * stopped.
   */
  override fun dispose() {
    player.run {
      stopPlay(true)
      setVodListener(null)
    }
    videoView.onDestroy()
    videoView.keepScreenOn = false
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) { // method name
      "loadUrl" -> {
        if (call.hasArgument("muted")) {
          // Any muted value other than the string "1" unmutes.
          player.setMute("1" == call.argument<String>("muted"))
        }
        if (call.hasArgument("videoUrl")) {
          // A missing, null or empty URL leaves current playback untouched.
          call.argument<String?>("videoUrl")?.let {
            if (!TextUtils.isEmpty(it)) {
              player.startPlay(it)
            }
          }
        }
      }
      "quitFullScreen" -> {
      }
      "onResume" -> {
        player.resume()
        videoView.keepScreenOn = true
      }
      "onPause" -> {
        player.pause()
        videoView.keepScreenOn = false
      }
      "onDestroy" -> dispose()
      "seekTo" -> {
        val position = call.argument<String?>("position")
        // A missing position seeks to 0. A non-numeric one throws NumberFormatException, which
        // runCatching swallows, so no seek happens.
        runCatching { player.seek(position?.toInt() ?: 0) }
      }
    }
  }

  override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
    when (event) {
      // Every branch except the progress one hides or shows the loading widget, logs a message, or
      // sends a play state.
      2003 -> loadingView.hide()
      2004 -> {
        loadingView.hide()
        sendPlayState("start")
      }
      2005 -> {
        // Progress events are dropped unless the throttle reports ready.
        if (!throttle.isReady()) return
        sendProgress()
      }
      2006 -> {
        loadingView.hide()
        Logger.info("flutter_video_player", "onPlayEvent PLAY_EVT_PLAY_END")
        sendPlayState("end")
      }
      2007 -> loadingView.show()
      2103 -> Logger.info("flutter_video_player", "code=$event -> 网络断连, 已启动自动重连 (重连超过三次就直接抛送 PLAY_ERR_NET_DISCONNECT 了)")
      2104 -> Logger.info("flutter_video_player", "code=$event -> 网络来包不稳：可能是下行带宽不足，或由于主播端出流不均匀")
      2105 -> Logger.info("flutter_video_player", "code=$event -> 当前视频播放出现卡顿")
      2107 -> Logger.info("flutter_video_player", "code=$event -> 当前视频帧不连续，可能丢帧")
      -2301 -> Logger.info("flutter_video_player", "onPlayEvent 拉流失败：网络断开")
    }
  }

  @SuppressLint("SimpleDateFormat")
  private fun formatTime(time: Long): String = run {
    val temp = DateUtil.formatClock(time)
    // Drops a leading zero-hour part, so "00:01:05" becomes "01:05" while "01:02:03" is kept.
    if (temp.startsWith("00:")) {
      temp.substring(3)
    } else {
      temp
    }
  }

  override fun onNetStatus(player: TXVodPlayer?, param: Bundle?) {
  }

  companion object
}
