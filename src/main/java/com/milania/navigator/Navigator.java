/*
 * Static entry point for routing: registration and path lookups are handed to the NavigatorImpl
 * singleton, while newRequest and build create a fresh Postcard or YitIntent on each call for the
 * caller to navigate. open, navigate and openForResult build the request and start it in one step,
 * returning without effect on a blank path.
 */
package com.milania.navigator;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.milania.navigator.h.PathGuard;
import com.milania.navigator.util.UrlUtil;
import com.milania.utils.StringUtils;

import java.util.Map;

public class Navigator {
    public static void register(String pathPrefix, PathGuard pathGuard) {
        NavigatorImpl.getInstance().init(pathPrefix, pathGuard);
    }

    public static int getRouteId(String path) {
        // The path goes through UrlUtil.replaceHost before the lookup, so the status is looked up
        // under the rewritten URL rather than the one passed in.
        return NavigatorImpl.getInstance().getNavigateStatus(UrlUtil.replaceHost(path));
    }

    public static void unregister(String pathPrefix) {
        NavigatorImpl.getInstance().recordPath(pathPrefix);
    }

    public static String getCurrentActivityName() {
        return NavigatorImpl.getInstance().getCurrentActivityName();
    }

    public static String getCurrentPath() {
        return NavigatorImpl.getInstance().getCurrentPath();
    }

    public static Class<? extends Activity> getDefaultRouterPage() {
        return NavigatorImpl.getInstance().getDefaultRouterPage();
    }

    public static void setDefaultRouterPage(Class<? extends Activity> defaultRouterPage) {
        NavigatorImpl.getInstance().setDefaultRouterPage(defaultRouterPage);
    }

    public static Map<String, Object>  getParams(String path){
        return NavigatorImpl.getInstance().getPathExtras(path);
    }

    public static Postcard newRequest(@NonNull String path, String ... params) {
        // Nothing is navigated here; the caller must invoke one of the returned Postcard's
        // navigate methods.
        return new Postcard(path,params);
    }

    /**
     * Same as {@link #newRequest(String, String...)}, as a {@link YitIntent}.
     */
    public static YitIntent build(String path, String ... params) {
        return new YitIntent(path, params);
    }

    public static Postcard wrap(@NonNull Postcard postcard) {
        // Returns the same instance unchanged; no copy is made.
        return postcard;
    }

    // 跳转路由
    public static void open(Context context, String path) {
        // A blank path returns without building a Postcard.
        if (StringUtils.isBlank(path)) return;
        newRequest(path).navigate(context);
    }

    /**
     * Like {@link #open(Context, String)}, with name/value pairs as params.
     */
    public static void navigate(Context context, String path, String ... params) {
        if (StringUtils.isBlank(path)) return;
        newRequest(path, params).navigate(context);
    }

    public static void openForResult(Context mContext, String path, int requestCode,String ... params) {
        if (StringUtils.isBlank(path)) return;
        // A requestCode of 0 falls back to a plain navigate with no result requested, so
        // openForResult(ctx, path, 0) behaves like navigate(ctx, path).
        if (requestCode != 0)
            newRequest(path,params).navigateForResult(mContext, requestCode);
        else
            newRequest(path,params).navigate(mContext);

    }
}
