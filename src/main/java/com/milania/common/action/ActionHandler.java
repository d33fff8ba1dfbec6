/*
 * Handles a fixed set of named app actions delivered through ActionRouter. handleAction first
 * turns the action string into an internal type code, then runs the matching work: preloading
 * config entries, clearing the app cache, opening the in-app file explorer, or ending the process.
 * A handled action returns "finish" and any other string returns null. Options arrive in the
 * Bundle, where the show_toast flag asks for a completion toast.
 */
package com.milania.common.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.milania.common.utils.CacheCleaner;
import com.milania.common.utils.ToastUtils;
import com.milania.config.YitConfig;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.navigator.interceptor.ActionInterceptor;
import com.milania.navigator.interceptor.ActionRouter;

public class ActionHandler implements ActionInterceptor {

    /**
     * Adds a new handler to the ActionRouter's interceptors so that routed actions reach
     * handleAction.
     */
    public static void register(Context context) {
        ActionRouter.getInstance().addInterceptor(new ActionHandler());
    }

    public static ActionHandler get() {
        return ActionHandler.SingletonHolder.instance;
    }

    /**
     * Holder idiom: the instance is created on the first get() call, when the JVM initializes this
     * nested class.
     */
    private static final class SingletonHolder {
        private static final ActionHandler instance = new ActionHandler();
    }

    @Override
    public String handleAction(@NonNull Context context, @NonNull String action, @NonNull Bundle data) {
        // -1 remains for unknown actions and selects the default branch, which returns null.
        int type = -1;
        switch (action) {
            case "restore_factory":
                type = 3;
                break;
            case "yitconfig_preload":
                type = 0;
                break;
            case "file_explorer":
                type = 2;
                break;
            case "exit_app":
                type = 1;
                break;
        }
        switch (type) {
            case 0: {
                // Only the keys are used. Each key other than the show_toast flag is preloaded as
                // a TEXT config entry, and the values are ignored.
                for (String key : data.keySet()) {
                    if (!"show_toast".equals(key)) {
                        YitConfig.preload(YitConfig.Type.TEXT, key);
                    }
                }
                // getBoolean yields false when show_toast is absent, so the toast appears only
                // when the flag is explicitly true.
                if (data.getBoolean("show_toast")) {
                    ToastUtils.showToastApp("已完成");
                }
                return "finish";
            }
            case 1: {
                // Ends the process at once, so nothing after this call runs.
                System.exit(0);
                break;
            }
            case 2: {
                String rootPath = data.getString("dir_path");
                Postcard request = Navigator.newRequest("/apponly_file_explorer", new String[]{});
                // dir_path is optional. When it is null or empty, the explorer opens without a
                // starting directory argument.
                if (!TextUtils.isEmpty(rootPath)) {
                    request.withString("dir_path", rootPath);
                }
                request.navigate(context);
                return "finish";
            }
            case 3: {
                CacheCleaner.clearAppCache(context);
                if (data.getBoolean("show_toast")) {
                    ToastUtils.showToastApp("已完成");
                }
                return "finish";
            }
            default:
                return null;
        }
        return "finish";
    }
}
