/*
 * Contract with two boolean checks that take a FlutterPage plus either route options or a
 * FlutterRoute with a request code, a nullable options lookup for a page, and a close
 * notification.
 */
package com.milania.module.flutterlib.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FlutterRouteInterceptor {
    boolean shouldOpenWithOptions(@NonNull FlutterPage flutterPage, @NonNull FlutterRouteOptions options, int requestCode);

    boolean shouldOpenRoute(@NonNull FlutterPage flutterPage, @NonNull FlutterRoute route, int requestCode);

    @Nullable
    FlutterRouteOptions resolveRouteOptions(@NonNull FlutterPage flutterPage);

    void onRouteClosed(@NonNull FlutterPage page);
}
