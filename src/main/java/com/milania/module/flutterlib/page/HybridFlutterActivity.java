/*
 * Activity host for one page of the shared engine. onCreate fetches the engine, lets subclasses
 * configure it, wraps a new view in a white splash and registers the page with the manager, which
 * pushes its route. onResume attaches the view and makes this the current page, and onPause
 * detaches it, so only the resumed screen draws. Results for pages this screen opened come back
 * through the manager; the page's own result is set from Dart and written into the result intent
 * when the page finishes.
 */
package com.milania.module.flutterlib.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.common.base.BaseActivity;
import com.milania.module.flutterlib.FlutterPageManager;
import com.milania.module.flutterlib.FlutterRouterPlugin;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A screen that shows one Flutter page of the shared engine, behind a splash until the first
 * frame. The page comes from the route options of its intent (see {@link IntentBuilder}); Back
 * goes to the Dart side first, and closes the screen when no Dart route takes it.
 */
public class HybridFlutterActivity extends BaseActivity implements FlutterPage {
    /**
     * The fragment uses the same key string for its arguments.
     */
    public static final String EXTRA_ROUTE_OPTIONS = "arg_flutter_route";

    /** The route that this screen shows; null reads the navigator's path of the intent. */
    protected String navigatorPath;

    /**
     * Assigned at construction, so each instance has its own id before onCreate runs.
     */
    private final String nativePageId = FlutterPageManager.getInstance().newPageId();
    private FlutterEngine engine;
    private FlutterView flutterView;
    /**
     * Held until finishPage; null means no result intent is set.
     */
    private Object pageResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterPageManager manager = FlutterPageManager.getInstance();
        // getEngine must run before onPageCreated, which uses the engine's navigation channel.
        engine = manager.getEngine(this);
        // Runs for every screen created, against the engine that other screens already share.
        configureFlutterEngine(engine);
        flutterView = new FlutterView(this);
        FlutterSplashView splashView = new FlutterSplashView(this);
        View splash = new View(this);
        splash.setBackgroundColor(Color.WHITE);
        // The white view covers the Flutter view until its first frame.
        splashView.attachFlutterView(flutterView, splash);
        setContentView(splashView);
        if (this instanceof FlutterViewListener) {
            ((FlutterViewListener) this).onFlutterViewCreated(flutterView);
        }
        // Called last, so the view exists and subclass configuration is done when the manager
        // pushes this page's route.
        manager.onPageCreated(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching on resume and detaching on pause lets several screens share one engine while
        // only the visible one renders.
        flutterView.attachToFlutterEngine(engine);
        if (this instanceof FlutterViewListener) {
            ((FlutterViewListener) this).onFlutterEngineAttached(flutterView, engine);
        }
        // The navigator path goes to the manager as the URL that this page's HTTP calls report.
        FlutterPageManager.getInstance().onPageShown(this, this, getNavigatorPath());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause is reported before the view leaves the engine, the reverse of the order used on
        // resume.
        FlutterPageManager.getInstance().onPageHidden(this);
        flutterView.detachFromFlutterEngine();
        if (this instanceof FlutterViewListener) {
            ((FlutterViewListener) this).onFlutterEngineDetached(flutterView, engine);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager pops this page's engine route and notifies the router before subclasses
        // clean up.
        FlutterPageManager.getInstance().onPageDestroyed(this);
        cleanUpFlutterEngine(engine);
        if (this instanceof FlutterViewListener) {
            ((FlutterViewListener) this).onFlutterViewDestroyed(flutterView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes the manager issued for open-Flutter-page requests are consumed here; any
        // other code goes to the base activity.
        if (!FlutterPageManager.getInstance().dispatchActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Dart decides first: success means a Dart route took Back and the screen stays; an error
        // or an unimplemented call closes the screen with its result.
        FlutterRouterPlugin.getInstance().notifyBackPressed(new MethodChannel.Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                finishPage();
            }

            @Override
            public void notImplemented() {
                finishPage();
            }
        });
    }

    /** Called with the shared engine before the page shows; subclasses add to it. */
    public void configureFlutterEngine(@NonNull FlutterEngine engine) {
    }

    /** Called when the page is gone; subclasses undo what configureFlutterEngine did. */
    public void cleanUpFlutterEngine(@NonNull FlutterEngine engine) {
    }

    @Override
    public String getNavigatorPath() {
        // A null field falls back to the base activity's path from the intent.
        return navigatorPath != null ? navigatorPath : super.getNavigatorPath();
    }

    /**
     * The options that started the page: the intent's, else those the wrap config gives, else
     * null.
     */
    @Nullable
    public FlutterRouteOptions getStartRouteOptions() {
        FlutterRouteOptions options = getIntent().getParcelableExtra(EXTRA_ROUTE_OPTIONS);
        BaseFlutterWrapConfig config = FlutterPageManager.getInstance().getFlutterWrapConfig();
        // Intent options win; the wrap config is asked only when the intent carries none, e.g. a
        // screen started without IntentBuilder.
        return options == null && config != null ? config.resolveRouteOptions(this) : options;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @NonNull
    @Override
    public String getNativePageId() {
        return nativePageId;
    }

    /** The navigator's path when there is one, else the page name of the start options. */
    @Override
    public Map<String, Object> getInitRoute() {
        FlutterRouteOptions options = getStartRouteOptions();
        String path = getNavigatorPath();
        Map<String, Object> route = new HashMap<>();
        // Example: path "/detail" gives pageName "/detail"; an empty path with options named
        // "cart" gives "cart"; an empty path and no options keeps the path as it is.
        route.put("pageName", !TextUtils.isEmpty(path) || options == null ? path : options.pageName);
        route.put("args", options == null ? null : options.args);
        route.put("nativePageId", nativePageId);
        return route;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void openNativePage(@NonNull FlutterRoute route, @NonNull MethodChannel.Result result) {
        FlutterPageManager.getInstance().openNativePage(this, route, result);
    }

    @Override
    public void openFlutterPage(@NonNull FlutterRouteOptions options, @NonNull MethodChannel.Result result) {
        FlutterPageManager.getInstance().openFlutterPage(this, options, result);
    }

    @Override
    public void onFlutterRouteEvent(String name, int eventId, @Nullable Map extra) {
    }

    @Override
    public void setPageResult(@Nullable Object result) {
        pageResult = result;
    }

    /** Closes the screen, handing the page result (when one is set) to the opener. */
    @Override
    public void finishPage() {
        if (pageResult != null) {
            Intent data = new Intent();
            // Results that are not Serializable are stored as their toString text, since the extra
            // is put as a Serializable.
            data.putExtra(FlutterPageManager.EXTRA_PAGE_RESULT, pageResult instanceof Serializable ? (Serializable) pageResult : pageResult.toString());
            setResult(Activity.RESULT_OK, data);
        }
        // Finishes with or without a result; with none, the opener's listener gets null data and
        // answers Dart with null.
        finish();
    }

    /**
     * Makes the intents that start a Flutter host screen with the page's route options.
     */
    public static class IntentBuilder<T extends IntentBuilder> {
        private final Class<? extends HybridFlutterActivity> activityClass;
        /**
         * An intent built without setRouteOptions carries the default options.
         */
        private FlutterRouteOptions routeOptions = FlutterRouteOptions.DEFAULT;

        protected IntentBuilder(Class<? extends HybridFlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        @SuppressWarnings("unchecked")
        public T setRouteOptions(@NonNull FlutterRouteOptions routeOptions) {
            this.routeOptions = routeOptions;
            // The self-typed return lets builder subclasses chain their own setters after this
            // one.
            return (T) this;
        }

        public Intent build(@NonNull Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_ROUTE_OPTIONS, routeOptions);
        }
    }
}
