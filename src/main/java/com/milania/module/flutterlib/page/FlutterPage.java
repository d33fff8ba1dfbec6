/*
 * The contract between a Flutter host, either a screen or a tab fragment, and the page manager and
 * router. It covers the id Dart addresses the host by, the host's first route, how it opens
 * further pages, how it hands back a result, and how it closes.
 */
package com.milania.module.flutterlib.page;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * A native screen or fragment that shows one Flutter page of the shared engine. The Dart side
 * names it by its native page id.
 */
public interface FlutterPage {
    @Nullable
    Context getContext();

    @NonNull
    String getNativePageId();

    /**
     * What the Dart side opens when it asks for the first route: the page name, its arguments and
     * the native page id.
     */
    Map<String, Object> getInitRoute();

    boolean isTransparentStatusBar();

    void startActivityForResult(Intent intent, int requestCode);

    /** Opens a native route for the Dart side and answers it. */
    void openNativePage(@NonNull FlutterRoute route, @NonNull MethodChannel.Result result);

    /** Opens another Flutter page; the result answers once that page closes with its result. */
    void openFlutterPage(@NonNull FlutterRouteOptions options, @NonNull MethodChannel.Result result);

    void onFlutterRouteEvent(String name, int eventId, @Nullable Map extra);

    /** The result that this page hands back to the page that opened it when it closes. */
    void setPageResult(@Nullable Object result);

    /**
     * Activity hosts close themselves with any result that was set; tab hosts close their whole
     * screen.
     */
    void finishPage();
}
