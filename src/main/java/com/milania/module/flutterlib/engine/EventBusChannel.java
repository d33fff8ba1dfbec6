/*
 * Bridges the app's EventBus and Flutter over the hybrid_eventbus channel in both directions. Fire
 * calls from Flutter are posted locally as a JsonEvent built from the argument's string form.
 * sendEvent turns a map into a JSON string and invokes fire on the Dart side. attachChannel must
 * run first, because sending needs the channel it creates.
 */
package com.milania.module.flutterlib.engine;

import com.milania.common.event.JsonEvent;
import com.milania.utils.Logger;
import com.milania.utils.ThreadUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EventBusChannel implements MethodChannel.MethodCallHandler {

    private MethodChannel methodChannel;
    public void attachChannel(FlutterEngine flutterEngine) {
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), "yitaction://flutter/hybrid_eventbus");
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@androidx.annotation.NonNull MethodCall methodCall, @androidx.annotation.NonNull MethodChannel.Result result) {
        if ("fire".equalsIgnoreCase(methodCall.method)) {
            EventBus.getDefault().post(new JsonEvent(methodCall.arguments.toString()));
        }
    }


    public void sendEventWithRetry(Map<String, Object> map, int count){
        if (map == null || map.isEmpty()) return;
        if(methodChannel == null){
            // Delayed retries run only while count is 1 to 5. Count 1 re-enters with 2 after one
            // second, and so on up to 6, which returns. Count 0, or any other value, returns at
            // once without sending.
            if(count > 0 && count < 6){
                long delayTime = 1000;
                ThreadUtils.getMain().postDelayed(() -> {
                    sendEventWithRetry(map, count + 1);
                }, delayTime);
            }
            return;
        }
        JSONObject m = new JSONObject();
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        try {
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                // A failing put is reported and stops the copying, and the partly filled object is
                // still sent below.
                m.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            Logger.reportException("EventBusChannel.fire", e);
        }
        methodChannel.invokeMethod("fire", m.toString());
    }

    /**
     * 跨平台的eventbus调用
     * @param map
     */
    public void sendEvent(Map<String, Object> map) {
        sendEventWithRetry(map, 0);
    }
}
