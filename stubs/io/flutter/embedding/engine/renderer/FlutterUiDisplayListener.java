// Stands in for the Flutter engine's display listener (io.flutter.embedding.engine.renderer.FlutterUiDisplayListener).
package io.flutter.embedding.engine.renderer;

/** Told when Flutter starts and stops showing frames. */
public interface FlutterUiDisplayListener {
    void onFlutterUiDisplayed();

    void onFlutterUiNoLongerDisplayed();
}
