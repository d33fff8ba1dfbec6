// Stands in for the Flutter view (io.flutter.embedding.android.FlutterView), which draws the
// engine's frames natively: it shows a plain placeholder with the route that its engine shows, and
// renders its first frame on the main looper's next turn after it is attached to an engine.
package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public class FlutterView extends FrameLayout {
    public enum RenderMode { surface, texture, image }

    private final TextView placeholder;
    private final List<FlutterUiDisplayListener> firstFrameListeners = new ArrayList<>();
    private final List<FlutterEngineAttachmentListener> attachmentListeners = new ArrayList<>();
    private FlutterEngine engine;
    private boolean firstFrameRendered;

    public FlutterView(Context context) {
        this(context, RenderMode.surface);
    }

    /**
     * The render mode is ignored here; the real view uses it to pick a surface, texture or image
     * renderer to draw into.
     */
    public FlutterView(Context context, RenderMode renderMode) {
        super(context);
        setBackgroundColor(Color.WHITE);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void attachToFlutterEngine(FlutterEngine flutterEngine) {
        if (engine == flutterEngine) {
            return;
        }
        if (engine != null) {
            detachFromFlutterEngine();
        }
        engine = flutterEngine;
        engine.getNavigationChannel().setOnChange(this::showRoute);
        showRoute();
        for (FlutterEngineAttachmentListener listener : new ArrayList<>(attachmentListeners)) {
            listener.onFlutterEngineAttachedToFlutterView(flutterEngine);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (engine == flutterEngine && !firstFrameRendered) {
                firstFrameRendered = true;
                for (FlutterUiDisplayListener listener : new ArrayList<>(firstFrameListeners)) {
                    listener.onFlutterUiDisplayed();
                }
            }
        });
    }

    public void detachFromFlutterEngine() {
        if (engine == null) {
            return;
        }
        engine.getNavigationChannel().setOnChange(null);
        engine = null;
        if (firstFrameRendered) {
            firstFrameRendered = false;
            for (FlutterUiDisplayListener listener : new ArrayList<>(firstFrameListeners)) {
                listener.onFlutterUiNoLongerDisplayed();
            }
        }
        for (FlutterEngineAttachmentListener listener : new ArrayList<>(attachmentListeners)) {
            listener.onFlutterEngineDetachedFromFlutterView();
        }
    }

    public boolean isAttachedToFlutterEngine() {
        return engine != null;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return engine;
    }

    public boolean hasRenderedFirstFrame() {
        return firstFrameRendered;
    }

    public void addOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        firstFrameListeners.add(listener);
    }

    public void removeOnFirstFrameRenderedListener(FlutterUiDisplayListener listener) {
        firstFrameListeners.remove(listener);
    }

    public void addFlutterEngineAttachmentListener(FlutterEngineAttachmentListener listener) {
        attachmentListeners.add(listener);
    }

    public void removeFlutterEngineAttachmentListener(FlutterEngineAttachmentListener listener) {
        attachmentListeners.remove(listener);
    }

    private void showRoute() {
        String route = engine == null ? null : engine.getNavigationChannel().getCurrentRoute();
        placeholder.setText(route == null ? "" : route);
    }

    public interface FlutterEngineAttachmentListener {
        void onFlutterEngineAttachedToFlutterView(FlutterEngine engine);

        void onFlutterEngineDetachedFromFlutterView();
    }
}
