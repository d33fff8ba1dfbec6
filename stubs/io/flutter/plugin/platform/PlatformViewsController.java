// Stands in for the Flutter engine's platform views controller (io.flutter.plugin.platform.PlatformViewsController).
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * Creates and disposes the platform views that the Dart side asks for on the
 * "flutter/platform_views" channel: "create" with {id, viewType, params}, "dispose" with the id.
 */
public class PlatformViewsController implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final SparseArray<PlatformView> views = new SparseArray<>();

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    public PlatformViewRegistry getRegistry() {
        return this;
    }

    /** The view made for viewId, or null. */
    public View getPlatformViewById(int viewId) {
        PlatformView view = views.get(viewId);
        return view == null ? null : view.getView();
    }

    /**
     * This takes only the messenger; the real attach also takes a texture registry.
     */
    public void attach(Context context, BinaryMessenger messenger) {
        new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler((call, result) -> {
            if ("create".equals(call.method)) {
                int id = call.<Integer>argument("id");
                PlatformViewFactory factory = factories.get(call.<String>argument("viewType"));
                if (factory == null) {
                    result.error("error", "unknown view type " + call.argument("viewType"), null);
                    return;
                }
                // The params reach the factory as they came; the real controller decodes them from
                // bytes with the factory's create-args codec.
                views.put(id, factory.create(context, id, call.argument("params")));
                result.success(id);
            } else if ("dispose".equals(call.method)) {
                int id = call.<Integer>arguments();
                PlatformView view = views.get(id);
                if (view != null) {
                    views.remove(id);
                    view.dispose();
                }
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }
}
