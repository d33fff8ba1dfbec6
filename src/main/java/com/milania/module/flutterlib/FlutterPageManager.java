/*
 * Coordinates every native Flutter host with a single lazily built engine. Hosts call getEngine
 * first, then report their lifecycle through onPageCreated, onPageShown, onPageHidden and
 * onPageDestroyed. These calls keep the page list and the current page up to date, push and pop
 * routes on the engine's navigation channel, forward resume and pause to the lifecycle channel,
 * and notify the router plugin once Dart has started routing. Requests from Dart to open pages go
 * to the wrap config with a fresh request code. A Flutter-page request parks its method-channel
 * result in resultListeners until the host's onActivityResult routes the matching code back
 * through dispatchActivityResult.
 */
package com.milania.module.flutterlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.flutter_mvideo_plugin.FlutterMvideoPlugin;
import com.milania.common.callback.BridgeEventSender;
import com.milania.module.flutterlib.engine.ArtChannelRegistrar;
import com.milania.module.flutterlib.engine.EventBusChannel;
import com.milania.module.flutterlib.engine.FlutterBridgeDispatcher;
import com.milania.module.flutterlib.engine.HttpBridgeHandler;
import com.milania.module.flutterlib.engine.LifecycleChannel;
import com.milania.module.flutterlib.engine.NotificationChannel2;
import com.milania.module.flutterlib.engine.PublishChannel;
import com.milania.module.flutterlib.engine.StorageChannel;
import com.milania.module.flutterlib.engine.ToastChannel;
import com.milania.module.flutterlib.page.BaseFlutterWrapConfig;
import com.milania.module.flutterlib.page.FlutterActivityResultListener;
import com.milania.module.flutterlib.page.FlutterPage;
import com.milania.module.flutterlib.page.FlutterRoute;
import com.milania.module.flutterlib.page.FlutterRouteOptions;
import com.milania.yitbridge.BridgeHelper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the one Flutter engine that every Flutter page shares, with its channels, the pages that
 * show it (the last one created or resumed is the current one), and the wrap config that opens
 * routes for them.
 */
public class FlutterPageManager {
    /** The intent extra under which a closing page hands its result back. */
    public static final String EXTRA_PAGE_RESULT = "flutter_page_result";

    /**
     * Eagerly created singleton; none of the state below is locked, and the hosts reach it from
     * their Android lifecycle callbacks.
     */
    private static final FlutterPageManager INSTANCE = new FlutterPageManager();

    /**
     * List order is creation order, which onPageDestroyed relies on to pick the newest remaining
     * page as current.
     */
    private final List<FlutterPage> pages = new ArrayList<>();
    /**
     * Pending open-Flutter-page requests by request code; each entry is removed when it fires or
     * when the open is refused, so it answers Dart at most once.
     */
    private final SparseArray<FlutterActivityResultListener> resultListeners = new SparseArray<>();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();
    private final EventBusChannel eventBusChannel = new EventBusChannel();
    private final HttpBridgeHandler httpBridgeHandler = new HttpBridgeHandler();
    private final FlutterBridgeDispatcher bridgeDispatcher = new FlutterBridgeDispatcher();
    private BaseFlutterWrapConfig wrapConfig;
    private FlutterEngine engine;
    private FlutterPage curNativePage;
    private boolean flutterRouteStart;
    /**
     * Incremented before use, so the first id is native_page_1.
     */
    private int lastPageId;
    /**
     * Request codes start at 0x7101 and grow by one per open request, native or Flutter alike, so
     * a later request does not reuse a pending one's code.
     */
    private int lastRequestCode = 0x7100;

    public static FlutterPageManager getInstance() {
        return INSTANCE;
    }

    public void setFlutterWrapConfig(BaseFlutterWrapConfig wrapConfig) {
        this.wrapConfig = wrapConfig;
    }

    @Nullable
    public BaseFlutterWrapConfig getFlutterWrapConfig() {
        return wrapConfig;
    }

    @Nullable
    public FlutterPage getCurNativePage() {
        return curNativePage;
    }

    @Nullable
    public FlutterPage findPage(String nativePageId) {
        for (FlutterPage page : pages) {
            // A null id matches nothing, since equals(null) is false.
            if (page.getNativePageId().equals(nativePageId)) {
                return page;
            }
        }
        return null;
    }

    /** Set once the Dart side has asked for its first route: later pages are pushed to it. */
    public void setFlutterRouteStart(boolean flutterRouteStart) {
        this.flutterRouteStart = flutterRouteStart;
    }

    /** The shared engine, made on first use with the app's channels and plugins. */
    public FlutterEngine getEngine(Context context) {
        // Built once, from the application context so the engine holds no host activity; later
        // calls return it whatever context they pass.
        if (engine == null) {
            engine = new FlutterEngine(context.getApplicationContext());
            // The engine field is set only here, so these registrations run once per process.
            FlutterRouterPlugin.register(engine);
            StorageChannel.registerStorageChannel(engine);
            ToastChannel.registerToastChannel(engine);
            NotificationChannel2.setupNotificationChannel(engine);
            PublishChannel.registerPublishChannel(engine);
            ArtChannelRegistrar.registerArtChannel(engine);
            eventBusChannel.attachChannel(engine);
            lifecycleChannel.attach(engine);
            // This plugin uses the older registrar API, so it is registered through a shim
            // registry over the engine.
            FlutterMvideoPlugin.registerWith(new ShimPluginRegistry(engine).registrarFor(FlutterMvideoPlugin.class.getName()));
        }
        return engine;
    }

    public String newPageId() {
        return "native_page_" + (++lastPageId);
    }

    /**
     * A page was created: it becomes the current one and the Dart side shows its route, at once
     * when its routes run, otherwise when it asks for the first route.
     */
    public void onPageCreated(FlutterPage page, boolean isTab) {
        // Appended last, so the new page is also the newest fallback for onPageDestroyed.
        pages.add(page);
        curNativePage = page;
        if (wrapConfig != null) {
            wrapConfig.onPageCreated(page);
        }
        Map<String, Object> route = page.getInitRoute();
        // The navigation stack always gets the page name here, and onPageDestroyed pops one route
        // for each page, so pushes and pops stay paired.
        engine.getNavigationChannel().pushRoute((String) route.get("pageName"));
        // Until Dart starts routing, the router push is skipped, and Dart takes the page from
        // getInitRoute when it asks for its first route.
        if (flutterRouteStart) {
            FlutterRouterPlugin.getInstance().pushPage((String) route.get("pageName"), route.get("args"), page.getNativePageId(), isTab, null);
        }
    }

    /** The page shows: the engine works for its activity, and HTTP calls name its URL as referer. */
    public void onPageShown(FlutterPage page, Activity activity, String url) {
        curNativePage = page;
        // Each shown page re-attaches the shared engine and rebinds the HTTP and bridge handlers
        // to its own activity and URL, so the last shown page owns them.
        engine.attachToActivity(activity);
        httpBridgeHandler.setupHttpChannel(engine, url);
        bridgeDispatcher.attach(engine, activity, BridgeHelper.getService(BridgeEventSender.class, activity));
        lifecycleChannel.onResume(page.getNativePageId());
        if (flutterRouteStart) {
            FlutterRouterPlugin.getInstance().notifyNativePageResumed(page);
        }
    }

    public void onPageHidden(FlutterPage page) {
        lifecycleChannel.onPause(page.getNativePageId());
    }

    public void onPageDestroyed(FlutterPage page) {
        pages.remove(page);
        // When the current page goes, the most recently created remaining page becomes current, or
        // null if none is left. For example, with pages [A, B, C] and C current, destroying C
        // makes B current.
        if (curNativePage == page) {
            curNativePage = pages.isEmpty() ? null : pages.get(pages.size() - 1);
        }
        engine.getNavigationChannel().popRoute();
        FlutterRouterPlugin.getInstance().notifyNativePageFinished(page.getNativePageId());
        if (wrapConfig != null) {
            wrapConfig.onRouteClosed(page);
        }
    }

    /** Opens a native route for the page; the answer tells whether it opened. */
    public void openNativePage(FlutterPage page, @NonNull FlutterRoute route, @NonNull MethodChannel.Result result) {
        // The counter grows even when there is no wrap config; with none, Dart is answered false.
        result.success(wrapConfig != null && wrapConfig.shouldOpenRoute(page, route, ++lastRequestCode));
    }

    /** Opens a Flutter page for the page; the answer is the result that the opened page closes with. */
    public void openFlutterPage(FlutterPage page, @NonNull FlutterRouteOptions options, @NonNull MethodChannel.Result result) {
        int requestCode = ++lastRequestCode;
        // The listener answers Dart with the closing page's result extra, or null when that page
        // set no result and so sent no data.
        resultListeners.put(requestCode, (code, resultCode, data) ->
                result.success(data == null ? null : data.getSerializableExtra(EXTRA_PAGE_RESULT)));
        // When the wrap config refuses, the parked listener is dropped and Dart gets an error
        // instead, so no later activity result can answer it.
        if (wrapConfig == null || !wrapConfig.shouldOpenWithOptions(page, options, requestCode)) {
            resultListeners.remove(requestCode);
            result.error("-1", "page not opened: " + options.pageName, null);
        }
    }

    /** Hands an activity result to the page that waits for it; false when none does. */
    public boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        FlutterActivityResultListener listener = resultListeners.get(requestCode);
        if (listener == null) {
            return false;
        }
        // Removed before the call so each listener fires at most once.
        resultListeners.remove(requestCode);
        listener.onActivityResult(requestCode, resultCode, data);
        return true;
    }
}
