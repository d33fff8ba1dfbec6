/*
 * Registers a handler on the yit_art method channel that reacts to two calls from Flutter. One
 * opens the partner screen at a requested position. The other scans a list of backend message maps
 * and shows a tip for each matching chat message.
 */
package com.milania.module.flutterlib.engine;

import androidx.annotation.NonNull;

import com.milania.common.utils.IMTipUtil;
import com.milania.common.widgets.sheet.PartnerActivity;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;

public class ArtChannelRegistrar {

    /**
     * 注册Flutter与Art之间的交互通道
     * 比如：通过弹窗展示后端推送的新消息
     */
    public static void registerArtChannel(@NonNull FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor(), "yitaction://flutter/yit_art").setMethodCallHandler((methodCall, result) -> {
            if ("alert_art_partner".equals(methodCall.method)) {
                String requestPosition = methodCall.argument("requestPosition");
                PartnerActivity.start(requestPosition);
            } else if ("alert_backend_messages".equals(methodCall.method)) {
                try {
                    // The unchecked cast assumes the arguments arrive as a map whose
                    // backendMessages entry is a list of string maps. A different shape throws
                    // when the values are read, and the catch below reports it, skipping any
                    // messages not yet handled.
                    HashMap<String, List<HashMap<String, String>>> args = (HashMap<String, List<HashMap<String, String>>>) methodCall.arguments();
                    List<HashMap<String, String>> l = args.get("backendMessages");
                    if (!StringUtils.isEmpty(l)) {
                        for (HashMap<String, String> msg : l) {
                            String service = msg.get("service");
                            String type = msg.get("type");
                            // The service is matched case-insensitively against CALLCENTERIM or
                            // ART, but the type must equal callcenterim_message exactly. For
                            // example, service art with that type shows a tip with isArt true.
                            if (("CALLCENTERIM".equalsIgnoreCase(service) || "ART".equalsIgnoreCase(service)) && "callcenterim_message".equals(type)) {
                                String content = msg.get("content");
                                boolean isArt = "ART".equalsIgnoreCase(service);
                                IMTipUtil.tryShowTip(content, isArt);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.reportException("ArtChannel.BackendMessages", e);
                }
            }
        });
    }
}
