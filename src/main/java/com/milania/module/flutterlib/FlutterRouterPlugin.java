/*
 * Connects one Flutter engine to native pages over a single method channel. register binds the
 * single instance to the engine's Dart executor, and getInstance throws until register has run.
 * The public notify, push and refresh methods send calls to Dart. handle takes calls from Dart,
 * maps each method name to an action code, finds the target page in FlutterPageManager by its
 * native page id, and answers through the reply result. getInitRoute also marks the Flutter route
 * as started in the manager.
 */
package com.milania.module.flutterlib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.module.flutterlib.page.FlutterPage;
import com.milania.module.flutterlib.page.FlutterRoute;
import com.milania.module.flutterlib.page.FlutterRouteOptions;
import com.milania.navigator.data.ParamCache;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class FlutterRouterPlugin extends FlutterCallHandler {
    /**
     * Shared singleton: register replaces it, and isRegistered and getInstance read it.
     */
    private static FlutterRouterPlugin instance;
    private final MethodChannel channel;

    private FlutterRouterPlugin(FlutterEngine engine) {
        this.channel = new MethodChannel(engine.getDartExecutor(), "yitaction://flutter/router");
        this.channel.setMethodCallHandler(this);
    }

    /**
     * Lets callers such as the activities' onNewIntent check for an instance rather than catch the
     * exception that getInstance throws.
     */
    public static boolean isRegistered() {
        return instance != null;
    }

    public static synchronized FlutterRouterPlugin getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must register plugin first");
        } else {
            return instance;
        }
    }

    /**
     * Sends the path to Dart as the bare argument and asks for no reply.
     */
    public void refreshPage(String path) {
        if (this.channel != null) {
            this.channel.invokeMethod("refreshPage", path, (MethodChannel.Result)null);
        }

    }

    /**
     * Clearing the old channel's handler first stops the discarded instance from getting further
     * calls; every call builds a new instance, even for the same engine.
     */
    public static synchronized void register(FlutterEngine engine) {
        if (instance != null) {
            instance.channel.setMethodCallHandler(null);
            instance = null;
        }

        instance = new FlutterRouterPlugin(engine);
    }

    /**
     * Packs the values into one map under the keys args, pageName, nativePageId and isTab; with a
     * null result no reply is handled.
     */
    public void pushPage(String pageName, Object args, String nativePageId, boolean isTab, @Nullable MethodChannel.Result result) {
        if (this.channel != null) {
            HashMap params = new HashMap();
            params.put("args", args);
            params.put("pageName", pageName);
            params.put("nativePageId", nativePageId);
            params.put("isTab", isTab);
            this.channel.invokeMethod("pushFlutterPage", params, result);
        }

    }

    public void notifyNativePageFinished(String nativePageId) {
        if (this.channel != null) {
            HashMap params = new HashMap();
            params.put("nativePageId", nativePageId);
            this.channel.invokeMethod("onNativePageFinished", params);
        }

    }

    /**
     * If the channel is absent, a waiting caller still gets an answer: error code -1.
     */
    public void notifyBackPressed(@Nullable MethodChannel.Result result) {
        if (this.channel != null) {
            this.channel.invokeMethod("onBackPressed", (Object)null, result);
        } else if (result != null) {
            result.error("-1", "channel is null", (Object)null);
        }

    }

    /**
     * Only the page's native id is sent, under the key nativePageId.
     */
    public void notifyNativePageResumed(@NonNull FlutterPage page) {
        if (this.channel != null) {
            HashMap params = new HashMap();
            params.put("nativePageId", page.getNativePageId());
            this.channel.invokeMethod("onNativePageResumed", params, (MethodChannel.Result)null);
        }

    }

    /**
     * Dispatch runs in two steps: the method name picks action code 0 to 4, and an unknown name
     * keeps -1, which ends in notImplemented.
     */
    @Override
    protected void handle(MethodCall call, FlutterCallHandler.SingleReplyResult result) {
        String method = call.method;
        byte action = -1;
        switch(method) {
            case "openNativePage":
                action = 1;
                break;
            case "onFlutterRouteEvent":
                action = 4;
                break;
            case "getInitRoute":
                action = 0;
                break;
            case "openFlutterPage":
                action = 2;
                break;
            case "onNativeRouteEvent":
                action = 3;
                break;
        }

        // Declared here for the bigData loop in action 1.
        Iterator entries;
        Entry entry;
        switch(action) {
            case 0:
                // getInitRoute replies with the current native page's initial route, or with error
                // -1; the route-start flag is set in both cases.
                FlutterPage curNativePage = FlutterPageManager.getInstance().getCurNativePage();
                if (curNativePage != null) {
                    result.success(curNativePage.getInitRoute());
                } else {
                    result.error("-1", "no native page found", (Object)null);
                }

                FlutterPageManager.getInstance().setFlutterRouteStart(true);
                break;
            case 1:
                // openNativePage expects a map; transitionType is unboxed from Integer, so if that
                // key is missing the call throws a NullPointerException.
                HashMap nativeArgs = (HashMap)call.arguments();
                String url = (String)nativeArgs.get("url");
                String nativePageId = (String)nativeArgs.get("nativePageId");
                int transitionType = (Integer)nativeArgs.get("transitionType");
                Map routeArgs = (Map)nativeArgs.get("args");
                FlutterPage page = FlutterPageManager.getInstance().findPage(nativePageId);
                if (page != null) {
                    // Each bigData entry is stored in ParamCache under its own key before the
                    // route opens, so these values travel outside the route args.
                    if (nativeArgs.containsKey("bigData")) {
                        Map bigData = (Map)nativeArgs.get("bigData");
                        if (bigData != null && !bigData.isEmpty()) {
                            entries = bigData.entrySet().iterator();

                            while(entries.hasNext()) {
                                entry = (Entry)entries.next();
                                ParamCache.getInstance().put((String)entry.getKey(), entry.getValue());
                            }
                        }
                    }

                    FlutterRoute.FlutterRouteBuilder routeBuilder = new FlutterRoute.FlutterRouteBuilder();
                    routeBuilder.setUrl(url);
                    routeBuilder.setArgs(routeArgs);
                    routeBuilder.setTransitionType(transitionType);
                    // The page receives the single-reply result and must answer it itself.
                    page.openNativePage(routeBuilder.build(), result);
                } else {
                    result.error("-1", "no native page found", (Object)null);
                }
                break;
            case 2:
                // openFlutterPage works like openNativePage but builds FlutterRouteOptions from
                // pageName, and its error message includes that name.
                HashMap flutterArgs = (HashMap)call.arguments();
                String pageName = (String)flutterArgs.get("pageName");
                String flutterNativePageId = (String)flutterArgs.get("nativePageId");
                int flutterTransitionType = (Integer)flutterArgs.get("transitionType");
                Object pageArgs = flutterArgs.get("args");
                FlutterPage flutterPage = FlutterPageManager.getInstance().findPage(flutterNativePageId);
                if (flutterPage != null) {
                    FlutterRouteOptions.Builder optionsBuilder = new FlutterRouteOptions.Builder(pageName);
                    optionsBuilder.setArgs(pageArgs);
                    optionsBuilder.setTransitionType(flutterTransitionType);
                    flutterPage.openFlutterPage(optionsBuilder.build(), result);
                } else {
                    result.error("-1", "native page not found for : " + pageName, (Object)null);
                }
                break;
            case 3:
                HashMap eventArgs = (HashMap)call.arguments();
                int eventId = (Integer)eventArgs.get("eventId");
                String eventPageId = (String)eventArgs.get("nativePageId");
                Object pageResult = eventArgs.get("result");
                // onNativeRouteEvent: ids 0 to 2 are only acknowledged with null, 3 closes the
                // page, 4 stores a page result, and any other id gets notImplemented.
                switch(eventId) {
                    case 0:
                    case 1:
                    case 2:
                        result.success((Object)null);
                        break;
                    case 3:
                        this.closeNativePage(eventPageId, result);
                        break;
                    case 4:
                        this.deliverResult(eventPageId, result, pageResult);
                        break;
                    default:
                        result.notImplemented();
                }
                break;
            case 4:
                // onFlutterRouteEvent is passed to the page when one matches, and success is sent
                // either way.
                HashMap routeEventArgs = (HashMap)call.arguments();
                String routeEventPageId = (String)routeEventArgs.get("nativePageId");
                String name = (String)routeEventArgs.get("name");
                Map extra = (Map)routeEventArgs.get("extra");
                int routeEventId = (Integer)routeEventArgs.get("eventId");
                FlutterPage eventPage = FlutterPageManager.getInstance().findPage(routeEventPageId);
                if (eventPage != null) {
                    eventPage.onFlutterRouteEvent(name, routeEventId, extra);
                }

                result.success((Object)null);
                break;
            default:
                result.notImplemented();
        }

    }

    /**
     * Replies true even when no page matches the id, so Dart always sees the close as done.
     */
    private void closeNativePage(String nativePageId, MethodChannel.Result result) {
        FlutterPage page = FlutterPageManager.getInstance().findPage(nativePageId);
        if (page != null) {
            page.finishPage();
        }

        result.success(true);
    }

    /**
     * Stores the value on the matching page, if any, and replies null in both cases.
     */
    private void deliverResult(String nativePageId, MethodChannel.Result result, Object pageResult) {
        FlutterPage page = FlutterPageManager.getInstance().findPage(nativePageId);
        if (page != null) {
            page.setPageResult(pageResult);
        }

        result.success((Object)null);
    }
}
