/*
 * Sends page resume and pause notices to Flutter on the lifecycle_channel, each carrying the page
 * id under pageId.
 */
package com.milania.module.flutterlib.engine;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class LifecycleChannel {
    /**
     * Because this field is static, every instance shares the channel from the latest attach;
     * until one runs, onResume and onPause do nothing.
     */
    private static  MethodChannel channel;
    public void attach(FlutterEngine flutterEngine) {
         channel = new MethodChannel(flutterEngine.getDartExecutor(), "yitaction://flutter/lifecycle_channel");
    }


    public void onResume(String flutterPageId) {
        if (channel == null) return;
        HashMap<String, String> extra = new HashMap<>();
        extra.put("pageId", flutterPageId);
        channel.invokeMethod("onResume", extra);
    }

    public void onPause(String flutterPageId) {
        if (channel == null) return;

        HashMap<String, String> extra = new HashMap<>();
        extra.put("pageId", flutterPageId);
        channel.invokeMethod("onPause", extra);
    }
}
