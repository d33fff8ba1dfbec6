/*
 * Plugin registration hooks the video view factory into Flutter under the view type
 * "flutter_mvideo_plugin". Dart must use this same string to embed the native player. Calls routed
 * to this class's own handler run an empty body.
 */
package com.brivivel.flutter_mvideo_plugin

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

/**
 * FlutterMvideoPlugin
 */
class FlutterMvideoPlugin : MethodChannel.MethodCallHandler {

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
  }

  companion object {
    @JvmStatic
    fun registerWith(registrar: PluginRegistry.Registrar) {
      // One factory per registration; it keeps the registrar so each created view can reach the
      // activity and messenger.
      registrar.platformViewRegistry()
        .registerViewFactory("flutter_mvideo_plugin", VideoViewFactory(registrar))
    }
  }
}
