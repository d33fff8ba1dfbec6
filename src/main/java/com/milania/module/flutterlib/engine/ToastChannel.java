/*
 * Listens on a Flutter message channel for JSON strings and shows either a plain toast or a points
 * toast. The "type" field selects the kind and "value" holds the text or the number. Parse
 * failures are reported to the logger and shown to no one.
 */
package com.milania.module.flutterlib.engine;

import androidx.annotation.NonNull;

import com.milania.common.utils.ToastUtils;
import com.milania.utils.Logger;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import org.json.JSONObject;

public class ToastChannel {

    public static void registerToastChannel(@NonNull FlutterEngine engine) {

        BasicMessageChannel<Object> eventChannel = new BasicMessageChannel<>(engine.getDartExecutor(), "yitaction://flutter/toast", StandardMessageCodec.INSTANCE);

        eventChannel.setMessageHandler((message, reply) -> {
            // Messages that are not strings are ignored silently, and no reply is sent in any
            // case.
            if (message instanceof String) {
                try {
                    JSONObject msg = new JSONObject((String) message);
                    String type = msg.optString("type");
                    // Types other than "message" and "points", including a missing type (optString
                    // gives ""), do nothing.
                    if ("message".equals(type)) {
                        ToastUtils.showToastApp(msg.optString("value"));
                    } else if ("points".equals(type)) {
                        int points = msg.optInt("value");
                        // optInt yields 0 for a missing or non-numeric value, so the points toast
                        // appears only for positive numbers. For example, a value of 5 shows "+5",
                        // and a value of 0 shows nothing.
                        if (points > 0) {
                            ToastUtils.showCoinToast("美学贡献值 +" + points);
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON lands here and is logged without crashing the handler.
                    Logger.reportException("ToastChannel.setMessageHandler", e);
                }
            }
        });

    }

}
