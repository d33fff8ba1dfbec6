package com.brivivel.flutter_mvideo_plugin

import android.content.Context
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugin.common.m
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class VideoViewFactory(
  var registrar: PluginRegistry.Registrar
) : PlatformViewFactory(m.a) {

  /**
   * Each call builds a separate player, and its viewId also names that player's method channel.
   */
  override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
    return VideoPlayerView(context, viewId, args, registrar)
  }

}
