// Stands in for the Flutter engine's v1 plugin registry (io.flutter.plugin.common.PluginRegistry).
package io.flutter.plugin.common;

import android.app.Activity;

import io.flutter.plugin.platform.PlatformViewRegistry;

/** What a v1 plugin gets to register itself with: the engine's messenger, views and activity. */
public interface PluginRegistry {
    /**
     * The real Registrar also offers the context, textures and result listeners.
     */
    interface Registrar {
        Activity activity();

        BinaryMessenger messenger();

        PlatformViewRegistry platformViewRegistry();
    }
}
