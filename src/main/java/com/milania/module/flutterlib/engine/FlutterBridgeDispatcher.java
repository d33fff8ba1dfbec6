/*
 * Forwards Flutter calls on the yitbridge channel to a BridgeEventSender and routes the bridge's
 * later answer back to the waiting Flutter result. Each call with a result gets a unique key,
 * which is stored in pendingCallbacks and passed along with the event. The bridge callback removes
 * that key and succeeds the stored result. attach must run before calls arrive, since it sets the
 * bridge and the activity used for every event.
 */
package com.milania.module.flutterlib.engine;

import android.app.Activity;

import androidx.collection.ArrayMap;

import com.milania.common.base.app.AppLifecycle;
import com.milania.common.callback.BridgeEventSender;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * 桥接调度器，提供Flutter与桥之间的交互
 */
public class FlutterBridgeDispatcher {
    private BridgeEventSender bridge;
    /**
     * Keys are removed when answered, so a second answer for the same key finds nothing and is
     * ignored.
     */
    private Map<String, MethodChannel.Result> pendingCallbacks = new ArrayMap<>();
    private long callbackId = 0;
    private Activity activity;

    public FlutterBridgeDispatcher() {

    }

    private void sendMessage(String action, Object params, MethodChannel.Result result) {
        if (StringUtils.isBlank(action) && params == null) {
            return;
        }

        String key = null;
        if (result != null) {
            // The counter only grows, so keys such as flutter_cb_1 and flutter_cb_2 never repeat
            // within one dispatcher.
            callbackId++;
            key = "flutter_cb_" + callbackId;
            pendingCallbacks.put(key, result);
        }
        try {
            invokeBridge(action, params, key);
        }catch (Exception e){
            Logger.reportException("flutter-b-modu", e);
        }
    }

    public void attach(FlutterEngine flutterEngine, Activity activity, BridgeEventSender bridgeEventSender) {
        this.bridge = bridgeEventSender;
        if (bridge != null) {
            bridge.registerListener("yit_goback", (in, action, event, callback) -> {
                // Finishes whatever activity is current when the event arrives, which need not be
                // the activity given to attach.
                Activity activity1 = AppLifecycle.currentActivity;
                if (activity1 != null) {
                    activity1.finish();
                }
            });
        }

        this.activity = activity;

        new MethodChannel(flutterEngine.getDartExecutor(), "yitaction://flutter/yitbridge")
                .setMethodCallHandler((methodCall, result) -> send(methodCall.method, methodCall.arguments, result));
    }

    public void send(String action, Object params, MethodChannel.Result result) {
        sendMessage(action, params, result);
    }

    private void invokeBridge(String method, Object params, String key) throws Exception {
        if (bridge != null) {
            bridge.sendEvent(activity, method, params, s -> {
                if (key != null) {
                    MethodChannel.Result result = pendingCallbacks.remove(key);
                    if (result != null) {
                        result.success(s);
                    }
                }
            });
        }
    }

    public void detach() {
    }

}
