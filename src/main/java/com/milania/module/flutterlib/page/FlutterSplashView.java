/*
 * Hosts a FlutterView and an optional splash view in one frame, and shows the splash until Flutter
 * draws its first frame. attachFlutterView adds the splash only when the view is already attached
 * to an engine and has not yet rendered. If the view is not yet attached, an attachment listener
 * waits for the engine and then calls attachFlutterView again, which re-runs that check. Once the
 * first frame arrives, the first-frame listener removes the splash.
 */
package com.milania.module.flutterlib.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

public class FlutterSplashView extends FrameLayout {

    private View splashView;

    // The Flutter View for which this View displays a splash screen.
    private FlutterView flutterView;

    /**
     * Removes the splash once Flutter reports its first displayed frame. Losing the display later
     * does not bring the splash back.
     */
    private final FlutterUiDisplayListener firstFrameListener = new FlutterUiDisplayListener() {
        @Override
        public void onFlutterUiDisplayed() {
            hideSplashView();
        }

        @Override
        public void onFlutterUiNoLongerDisplayed() {
            // no-op
        }
    };

    private final FlutterView.FlutterEngineAttachmentListener attachmentListener = new FlutterView.FlutterEngineAttachmentListener() {
        @Override
        public void onFlutterEngineAttachedToFlutterView(@NonNull FlutterEngine engine) {
            // The listener removes itself before re-attaching, so that it fires only once per
            // wait. Re-attaching then removes and re-adds the same views and checks again whether
            // a splash is needed.
            flutterView.removeFlutterEngineAttachmentListener(this);
            attachFlutterView(flutterView, splashView);
        }

        @Override
        public void onFlutterEngineDetachedFromFlutterView() {
        }
    };

    // Constructs a {@code FlutterSplashView} programmatically, without any XML attributes.
    public FlutterSplashView(@NonNull Context context) {
        super(context);
    }

    public void attachFlutterView(@NonNull FlutterView flutterView, View splashScreenView) {
        // Reset our child Views in preparation for potentially putting a new child View here.
        if (this.flutterView != null) {
            // The old view's first-frame listener is removed, so a previous FlutterView can no
            // longer hide the new splash.
            this.flutterView.removeOnFirstFrameRenderedListener(firstFrameListener);
            removeView(this.flutterView);
        }
        if (splashView != null) {
            removeView(splashView);
        }

        this.flutterView = flutterView;
        // The FlutterView is added before the splash, so the splash sits on top of it in drawing
        // order.
        addView(flutterView);

        this.splashView = splashScreenView;
        if (splashScreenView != null) {
            // If the view is attached and has already rendered, the splash is stored but never
            // added, so no splash appears.
            if (isSplashNeeded(flutterView)) {
                addView(splashScreenView);
                flutterView.addOnFirstFrameRenderedListener(firstFrameListener);
            } else if (!flutterView.isAttachedToFlutterEngine()) {
                flutterView.addFlutterEngineAttachmentListener(attachmentListener);
            }
        }
    }

    public FlutterSplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlutterSplashView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void hideSplashView() {
        if (splashView != null) {
            removeView(splashView);
        }
    }

    /**
     * Returns true only for an attached view with no rendered frame. An unattached view returns
     * false, because readiness cannot be known yet.
     */
    private boolean isSplashNeeded(@NonNull FlutterView flutterView) {
        if (flutterView.isAttachedToFlutterEngine()) {
            return !flutterView.hasRenderedFirstFrame();
        }
        return false;
    }
}
