// Stands in for the Flutter engine's v1 plugin adapter (io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry).
package io.flutter.embedding.engine.plugins.shim;

import android.app.Activity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;

/** Gives v1 plugins a registrar over an engine. */
public class ShimPluginRegistry implements PluginRegistry {
    private final FlutterEngine engine;

    public ShimPluginRegistry(FlutterEngine engine) {
        this.engine = engine;
    }

    /**
     * The key is ignored here; the real registry throws IllegalStateException when a key is used
     * twice.
     */
    public Registrar registrarFor(String pluginKey) {
        return new Registrar() {
            @Override
            public Activity activity() {
                return engine.getActivity();
            }

            @Override
            public BinaryMessenger messenger() {
                return engine.getDartExecutor();
            }

            @Override
            public PlatformViewRegistry platformViewRegistry() {
                return engine.getPlatformViewsController().getRegistry();
            }
        };
    }
}
