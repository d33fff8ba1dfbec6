// Stands in for the Flutter engine's platform view registry (io.flutter.plugin.platform.PlatformViewRegistry).
package io.flutter.plugin.platform;

/** Where a plugin names the factory of a view type. */
public interface PlatformViewRegistry {
    /** False when the view type has a factory already. */
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
