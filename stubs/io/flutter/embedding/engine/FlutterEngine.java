// Stands in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine), which runs Dart
// natively: it holds the messenger, the navigation channel and the platform views, and knows the
// activity it is attached to.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final NavigationChannel navigationChannel = new NavigationChannel();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    private Activity activity;

    public FlutterEngine(Context context) {
        platformViewsController.attach(context, dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    /** The activity that shows this engine now, or null (stand-in for the activity control surface). */
    public Activity getActivity() {
        return activity;
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
    }

    public void detachFromActivity() {
        this.activity = null;
    }

    /**
     * This only forgets the activity; the real destroy also shuts down the Dart isolate, plugins
     * and native engine, and the engine can't be used afterwards.
     */
    public void destroy() {
        activity = null;
    }
}
