/*
 * Handles two navigator actions that fetch a text or A/B test config entry by its "key" parameter
 * and return "finish"; an empty key skips the fetch but still returns "finish".
 */
package com.milania.module.shell.route;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.milania.config.YitConfig;
import com.milania.navigator.interceptor.ActionInterceptor;

public class PreloadRouteHandler implements ActionInterceptor {
    @Override
    public String handleAction(@NonNull Context context, @NonNull String type, @NonNull Bundle param) {
        switch (type) {
            case "preload_text": {
                String key = param.getString("key", "");
                if (!TextUtils.isEmpty(key)) {
                    YitConfig.getConfig(YitConfig.Type.TEXT, key, null);
                }
                return "finish";
            }
            case "preload_abtest": {
                String key = param.getString("key", "");
                if (!TextUtils.isEmpty(key)) {
                    YitConfig.getConfig(YitConfig.Type.ABTEST, key, null);
                }
                return "finish";
            }
        }
        // Any other action type gets null.
        return null;
    }
}
