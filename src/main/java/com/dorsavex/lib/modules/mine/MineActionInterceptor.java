/*
 * Answers mine-module action names passed to handleAction with a string result: "finish" once a
 * logout or cache cleanup has been started, a formatted size for the image disk cache, or null for
 * any other name. Logout either shows a confirmation dialog on a BaseActivity, whose loading
 * indicator, session and finish follow the LoginApi callback, or logs out silently. Cache cleanup
 * clears Glide's disk cache on a worker thread, then its memory cache on the main thread, then
 * issues the clean_cache_finish action and shows a toast. The class keeps no state of its own.
 */
package com.dorsavex.lib.modules.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.login.LoginApi;
import com.milania.common.utils.ActivityStack;
import com.milania.common.utils.ToastUtils;
import com.milania.navigator.Navigator;
import com.milania.navigator.interceptor.ActionInterceptor;
import com.milania.utils.CacheUtils;
import com.milania.utils.Logger;
import com.milania.utils.ThreadUtils;

import java.io.File;

/**
 * Handles the mine module's actions: logout, cache size and cache cleanup.
 */
public class MineActionInterceptor implements ActionInterceptor {
    /**
     * Returns the one shared instance. SingletonHolder is only loaded on the first call, so JVM
     * class initialization creates INSTANCE lazily and exactly once, without explicit locking.
     */
    public static MineActionInterceptor get() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final MineActionInterceptor INSTANCE = new MineActionInterceptor();
    }

    @Override
    public String handleAction(@NonNull final Context context, @NonNull String actionName, @NonNull Bundle params) {
        // Dispatch is an exact, case-sensitive string switch; switching on a null String would
        // throw NullPointerException, which @NonNull on actionName rules out.
        switch (actionName) {
            case "visibility_logout":
                // The dialog needs a BaseActivity: the passed context is used if it is one,
                // otherwise the top of ActivityStack; if neither qualifies, activity stays null
                // and showLogoutDialog does nothing, yet "finish" is still returned.
                BaseActivity activity = null;
                if (context instanceof BaseActivity) {
                    activity = (BaseActivity) context;
                } else {
                    Activity currentActivity = ActivityStack.INSTANCE.getTopActivity();
                    if (currentActivity instanceof BaseActivity) {
                        activity= (BaseActivity) currentActivity;
                    }
                }
                showLogoutDialog(activity);
                return "finish";
            case "invisibility_logout":
                // Logs out with no dialog, no loading indicator and no handling of the result.
                logout();
                return "finish";
            case "clean_cache":
                cleanCache(context);
                return "finish";
            case "clean_cache_finish":
                // Returns the size text for the state right after a cleanup, without measuring the
                // directory.
                return "0KB";
            case "getCacheSize":
                return getCacheSize(context);
            default:
                return null;
        }
    }

    private static void showLogoutDialog(final BaseActivity activity) {
        // A null activity makes the whole call a no-op, since every later step calls into the
        // activity.
        if (activity == null) {
            return;
        }
        String title = "";
        String msg = "确认退出当前账号？";
        String btnOK = "退出登录";
        String btnCancel = "取消";
        View.OnClickListener btnOKListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The callback drives the UI: onStart shows the loading indicator and onFinish
                // hides it, while onSuccess clears the session and finishes the activity only for
                // a true value; false or null shows a retry toast instead.
                LoginApi.logout(new EmptyCallback<Boolean>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        activity.hideLoading();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        activity.showLoading("正在注销中...");
                    }

                    @Override
                    public void onSuccess(Boolean value) {
                        super.onSuccess(value);
                        if (value != null && value) {
                            AppSession.getInstance().clearSession();
                            activity.finish();
                        } else {
                            ToastUtils.showToast(activity, "注销失败，请重试");
                        }
                    }

                    @Override
                    public void onFailed(SimpleMsg simpleMsg) {
                        super.onFailed(simpleMsg);
                        // A failed call shows the message carried by SimpleMsg.
                        ToastUtils.showToast(activity, simpleMsg.getMessage());
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // The title is empty and the cancel button gets a null listener.
        activity.showDialog(title, msg, btnOK, btnOKListener, btnCancel, null);
    }

    private static void logout() {
        LoginApi.logout(new EmptyCallback<Boolean>());
    }

    private static void cleanCache(final Context context) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Glide requires clearDiskCache off the main thread and clearMemory on it, so the
                // disk clear runs on ThreadUtils' worker and the rest is posted back to the main
                // thread once it ends.
                Glide.get(context).clearDiskCache();
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearMemory();
                        // Issues the clean_cache_finish action; this class answers that name with
                        // "0KB".
                        Navigator.newRequest("https://actionapp.example/clean_cache_finish")
                                .navigate(context);
                        ToastUtils.showToastApp("清除成功！");
                    }
                });
            }
        });
    }

    /**
     * Measures the image_manager_disk_cache folder under the app cache directory, Glide's default
     * internal disk cache location, and formats the size with CacheUtils; any exception is
     * reported and yields "0KB".
     */
    private String getCacheSize(Context context) {
        try {
            return CacheUtils.formatSize(CacheUtils.getDirSize(new File(context.getCacheDir().toString() + "/image_manager_disk_cache")));
        } catch (Exception e) {
            Logger.reportException("MineActionInterceptor.getCacheSize", e);
        }
        return "0KB";
    }
}
