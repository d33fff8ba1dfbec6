/*
 * Adapts the interceptor calls the manager makes (shouldOpenRoute, shouldOpenWithOptions) to the
 * two open methods a subclass writes, and gives no-op defaults for the lifecycle hooks. Only
 * openFlutterPage must be implemented; native routes stay unopened unless openNativePage is
 * overridden.
 */
package com.milania.module.flutterlib.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's hooks into Flutter page routing, installed on {@code FlutterPageManager}: how a page
 * opens a native route or another Flutter page, and what happens to a page once it is created.
 * The defaults open nothing; the app overrides them.
 */
public abstract class BaseFlutterWrapConfig implements FlutterRouteInterceptor {

    /** True when the route was opened. */
    public boolean openNativePage(@NonNull FlutterPage page, @NonNull FlutterRoute route, int requestCode) {
        return false;
    }

    /** True when the page was opened; its result comes back under requestCode. */
    public abstract boolean openFlutterPage(@NonNull FlutterPage page, @NonNull FlutterRouteOptions options, int requestCode);

    /**
     * The manager calls this after recording the page as current and before pushing its route.
     */
    public void onPageCreated(@NonNull FlutterPage page) {
    }

    @Override
    public boolean shouldOpenWithOptions(@NonNull FlutterPage flutterPage, @NonNull FlutterRouteOptions options, int requestCode) {
        return openFlutterPage(flutterPage, options, requestCode);
    }

    @Override
    public boolean shouldOpenRoute(@NonNull FlutterPage flutterPage, @NonNull FlutterRoute route, int requestCode) {
        return openNativePage(flutterPage, route, requestCode);
    }

    /** Null: the page keeps the options it was started with. */
    @Nullable
    @Override
    public FlutterRouteOptions resolveRouteOptions(@NonNull FlutterPage flutterPage) {
        // Returning options here lets a page with none in its intent or arguments still get a
        // route.
        return null;
    }

    @Override
    public void onRouteClosed(@NonNull FlutterPage page) {
    }
}
