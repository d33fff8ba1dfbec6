/*
 * Optional callbacks a host activity gets when it also implements this interface: after creating
 * its view, after attaching or detaching the engine on resume and pause, and after destroy.
 */
package com.milania.module.flutterlib.page;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

/**
 * Told by its Flutter host about the host's view and engine, events the Dart side sends and
 * errors.
 */
public interface FlutterViewListener {
    void onFlutterViewCreated(@NonNull FlutterView view);

    void onFlutterViewDestroyed(FlutterView view);

    void onFlutterEngineAttached(@NonNull FlutterView view, @NonNull FlutterEngine engine);

    void onFlutterEngineDetached(@NonNull FlutterView view, @NonNull FlutterEngine engine);

    void onFlutterEvent(MethodCall event);

    void onFlutterError(@NonNull Throwable error);
}
