// Stands in for the Flutter engine's loader (io.flutter.view.FlutterMain): no native library to load.
package io.flutter.view;

import android.content.Context;

/** Starts loading the engine; the stand-in has nothing to load. */
public class FlutterMain {
    public static void startInitialization(Context applicationContext) {
    }
}
