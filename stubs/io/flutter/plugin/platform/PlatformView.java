// Stands in for the Flutter engine's platform view type (io.flutter.plugin.platform.PlatformView).
package io.flutter.plugin.platform;

import android.view.View;

/** A native view that a Flutter page embeds. */
public interface PlatformView {
    View getView();

    void dispose();
}
