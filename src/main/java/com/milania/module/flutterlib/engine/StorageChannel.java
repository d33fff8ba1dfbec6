/*
 * Registers a Flutter method channel that answers Dart requests for file-system paths: the app
 * cache directory, the app data directory, or the external storage root. Any other method name
 * gets an empty string rather than an error.
 */
package com.milania.module.flutterlib.engine;

import android.os.Environment;

import androidx.annotation.NonNull;

import com.milania.yitbridge.YitBridgeTrojan;

import io.flutter.util.PathUtils;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class StorageChannel {

    public static void registerStorageChannel(@NonNull FlutterEngine engine) {

        MethodChannel methodChannel = new MethodChannel(engine.getDartExecutor(), "yitaction://flutter/storage");

        methodChannel.setMethodCallHandler((call, result)->{

            if ("getCacheDir".equals(call.method)) {
                result.success(PathUtils.getCacheDirectory(YitBridgeTrojan.getApplicationContext()));
            } else if ("getDataDir".equals(call.method)) {
                result.success(PathUtils.getDataDirectory(YitBridgeTrojan.getApplicationContext()));
            } else if ("getExtRootDir".equals(call.method)) {
                // Returns the absolute path of the shared external storage root, not an
                // app-specific folder.
                result.success(Environment.getExternalStorageDirectory().getAbsolutePath());
            } else {
                // Unknown methods reply with "" instead of notImplemented, so Dart must treat an
                // empty path as "unknown".
                result.success("");
            }

        });
    }

}
