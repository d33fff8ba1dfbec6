/*
 * Flutter asks this factory for the native view each time Dart embeds a "flutter_mvideo_plugin"
 * view. Every request builds a new VideoPlayerView that shares the one registrar, and creation
 * args are decoded with StandardMessageCodec.
 */
package com.brivivel.flutter_mvideo_plugin

import android.content.Context
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class VideoViewFactory(
  var registrar: PluginRegistry.Registrar
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

  override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
    return VideoPlayerView(context, viewId, args, registrar)
  }

}
