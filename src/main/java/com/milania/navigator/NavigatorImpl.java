/*
 * Routes navigation requests built as Postcard objects to app screens and keeps a capped history
 * of visited URLs. A Postcard enters through routeContext or routeFragment. These first offer it
 * to ActionRouter, then require a non-empty URL that is on the domain whitelist. launchFromContext
 * or launchFromFragment then resolve a RouteRequest mapping (falling back to a default web page),
 * let interceptors claim it, build an Intent, record the URL and start the activity. init must run
 * first: it loads mappings, whitelist and ignore list and stores the PathGuard read by isEnabled;
 * NavigatorLifecycleCallbacks also writes the shared paths list.
 */
package com.milania.navigator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.milania.config.ConfigCallback;
import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;
import com.milania.navigator.h.PathGuard;
import com.milania.navigator.h.PrePathProvider;
import com.milania.navigator.data.MessageInfo;
import com.milania.navigator.data.ResultListener;
import com.milania.navigator.data.RouteRequest;
import com.milania.navigator.interceptor.ActionRouter;
import com.milania.navigator.interceptor.InterceptorRegistry;
import com.milania.navigator.interceptor.LoginInterceptor;
import com.milania.navigator.interceptor.MonkeyBanInterceptor;
import com.milania.navigator.interceptor.RedirectInterceptor;
import com.milania.navigator.util.DomainWhiteList;
import com.milania.navigator.util.NavigatorRegistry;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

/**
 * 负责跳转到APP界面
 */
public final class NavigatorImpl implements PrePathProvider {

    /**
     * Holder idiom: the singleton is created when InstanceHolder is first touched by getNavigator
     * or getInstance, and class initialization runs only once.
     */
    private static final class InstanceHolder {
        private static final NavigatorImpl INSTANCE = new NavigatorImpl();
    }

    /**
     * Returns the same singleton as getInstance, typed as the PrePathProvider interface.
     */
    public static PrePathProvider getNavigator() {
        return InstanceHolder.INSTANCE;
    }

    /******************************核心实现******************************/
    private PathGuard callback;
    private Class<? extends Activity> defaultRouterPage = null;

    /**
     * URL history, oldest first and newest last, capped at 50 entries; recordPath removes an equal
     * entry before appending.
     */
    private final CopyOnWriteArrayList<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Substrings loaded from navigator_ignore_path.json in init; recordPath refuses any path
     * containing one of them.
     */
    private final CopyOnWriteArrayList<String> ignorePaths = new CopyOnWriteArrayList<>();

    public static NavigatorImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 加入path任务队列
     */
    public synchronized void recordPath(final String path) {
        // Null or empty paths are not recorded.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // Caps the history at 50 by dropping the oldest entry; this runs before the ignore filter
        // below, so it also happens for a path that is then skipped.
        if (paths.size() >= 50) {
            paths.remove(0);//队列过长时移除最早记录的path
        }

        for (String forbiddenKey : ignorePaths) {
            if (path.contains(forbiddenKey)) {
                return;
            }
        }

        //记录path化简
        String simplifiedPath = path;
        for (String p : paths) {
            if (TextUtils.isEmpty(p)) {
                continue;
            }
            // new URL throws for strings without a known protocol, such as a bare "a.html"; the
            // exception is printed and that entry is simply not compared.
            try {
                if (new URL(path).getPath().equals(new URL(p).getPath())) {
                    simplifiedPath = p;
                    break;//沿用已记录的同路径链接
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // Iterates a copy and removes the first equal entry; together with the append below this
        // moves a revisited path to the end instead of duplicating it.
        for (String p : new ArrayList<>(paths)) {
            if (p.equals(simplifiedPath)) {
                paths.remove(p);//去重
                break;
            }
        }

        paths.add(simplifiedPath);
    }

    /**
     * 移除path任务队列
     */
    synchronized boolean removePath(final String srcPath) {
        // Returns true only when an entry was removed; empty input or an empty history gives
        // false.
        boolean result = false;
        if (TextUtils.isEmpty(srcPath) || paths.isEmpty()) {
            return false;
        }

        //路由化简（如form.html?type=4，移除form.html）
        String path = srcPath;
        for (String p : paths) {
            if (!TextUtils.isEmpty(p) && path.startsWith(p)) {
                path = p;
                break;
            }
        }

        // The loop has no break, so index ends at the last matching position and only that newest
        // occurrence is removed.
        int index = -1;
        List<String> clonePaths = new ArrayList<>(paths);
        for (int i = 0; i < clonePaths.size(); i++) {
            if (paths.get(i).equals(path)) {
                index = i;//根据保存下来的化简后的path进行移除
            }
        }
        if (index >= 0) {
            paths.remove(index);
            result = true;
        }
        return result;
    }

    public String getCurrentActivityName() {
        // Resolves the newest path through the view mappings (or the default web page mapping) and
        // returns the target class name, or an empty string when nothing resolves.
        RouteRequest resoled = NavigatorImpl.resolvePathData(getCurrentPath());
        if (resoled == null) {
            return "";
        }
        return resoled.getTargetClassName();
    }

    public synchronized String getCurrentPath() {
        if (paths.isEmpty()) {
            return "";
        } else {
            return paths.get(paths.size() - 1);
        }
    }

    Class<? extends Activity> getDefaultRouterPage() {
        return defaultRouterPage;
    }

    @Nullable
    @Override
    public synchronized String getPrePath() {
        // Returns the second-newest entry by briefly removing and re-adding the newest, e.g. [a,
        // b, c] returns b and leaves the list unchanged; with two or fewer entries it returns an
        // empty string. Being synchronized, the other synchronized members never see the removed
        // state.
        if (paths.size() > 2) {
            String remove = paths.remove(paths.size() - 1);
            String prePath = paths.get(paths.size() - 1);
            paths.add(remove);
            return prePath;
        } else {
            return "";
        }
    }

    void setDefaultRouterPage(Class<? extends Activity> defaultRouterPage) {
        this.defaultRouterPage = defaultRouterPage;
    }

    private boolean isCurrentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            // An empty path is treated as current; otherwise the newest entry is compared ignoring
            // case.
            return true;
        }

        String currentPath = getCurrentPath();
        return currentPath.equalsIgnoreCase(path);
    }

    public static void loadViewMappings(@NonNull ConfigEntry entry) {
        try {
            // Parses the entry content as a JSON list of RouteRequest with the shared Postcard
            // Gson and hands it to the registry; a failure is reported rather than thrown.
            NavigatorRegistry.setMappings(Postcard.gson.<List<RouteRequest>>fromJson(entry.getContent(), new TypeToken<List<RouteRequest>>(){}.getType()));
        } catch (Exception e) {
            Logger.reportException("解析viewmap异常", e);
        }
    }

    /**
     * 初始化view mapping文件
     */
    public void init(String viewMappingName, PathGuard cb) {
        // Stores the guard read by isEnabled, then in non-debug builds registers
        // NavigatorLifecycleCallbacks so started and destroyed screens update the history; in
        // debug builds only launches call recordPath.
        callback = cb;
        if (!BridgeHelper.isDebug()) {
            ((Application) YitBridgeTrojan.getApplicationContext()).registerActivityLifecycleCallbacks(new NavigatorLifecycleCallbacks(viewMappingName));
        }
        // The mapping and whitelist configs are used from the returned entry, while the ignore
        // list arrives through ConfigCallback and is appended to ignorePaths, skipping empty
        // strings.
        loadViewMappings(YitConfig.getConfig(YitConfig.Type.TEXT, viewMappingName));
        loadDomainWhiteList(YitConfig.getConfig(YitConfig.Type.TEXT, "domain_white_list.json"));
        YitConfig.getConfig(YitConfig.Type.TEXT, "navigator_ignore_path.json", new ConfigCallback() {
            @Override
            public void onConfigLoaded(@NonNull ConfigEntry entry) {
                JSONArray array = entry.getJsonArray();
                for (int i = 0; i < array.length(); i ++) {
                    String path = array.optString(i);
                    if (!TextUtils.isEmpty(path)) {
                        ignorePaths.add(path);
                    }
                }
            }
        });
    }

    private void launchFromFragment(Fragment fragment, Postcard postcard, int requestCode, boolean withFinish, ResultListener callback) {

        // Steps run in a fixed order: check fragment and URI, resolve the mapping, let
        // interceptors claim it, build the Intent, record the path, start, then animation, finish
        // and callback. A fragment without a context reports with no context, so only a callback
        // receives the error.
        if (fragment == null || fragment.getContext() == null) {
            showError(null, callback, postcard.getErrorMsg());
            return;
        }

        if (!postcard.isUriValid()) {
            showError(fragment.getActivity(), callback, postcard.getErrorMsg());
            return;
        }

        RouteRequest request = NavigatorImpl.resolvePathData(postcard.getUri());
        Logger.debug(postcard.toString());
        // With no mapping, not even the default page, the launch stops silently: no error message
        // and no callback.
        if (request == null) {
            return;
        }
        Logger.debug(request.toString());

        // A true result means an interceptor took over the request, so nothing is started or
        // recorded here.
        if (InterceptorRegistry.getInstance().intercept(fragment.getContext(), postcard, request)) {
            return;
        }

        Intent intent = new IntentResolver().resolveIntent(fragment.getContext(), postcard, request);
        if (intent != null) {
            ActivityInfo activityInfo = intent.resolveActivityInfo(fragment.getContext().getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
            // A singleTask target is always started with startActivity, whatever requestCode was
            // passed.
            if (activityInfo != null && activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                requestCode = -1;
            }
            // The full URL with query is recorded before the start call, so the history already
            // holds the target when the activity is launched.
            recordPath(postcard.getUrlWithParams());
            if (requestCode > -1) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
            if (postcard.hasAnim() && fragment.getActivity() != null) {
                fragment.getActivity().overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
            }
            if (withFinish && fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
            // onFinish is reported only after an Intent was resolved and started; the failure
            // branch calls showError instead.
            notifyCallback(callback);
        } else {
            showError(fragment.getActivity(), callback, postcard.getErrorMsg());
        }

    }

    private static void loadDomainWhiteList(@NonNull ConfigEntry entry) {
        try {
            // Builds a fresh set from every array element, empty strings included, and replaces
            // the whole whitelist; a failure while reading or setting it is reported.
            JSONArray array = entry.getJsonArray();
            HashSet<String> whiteList = new HashSet<>();
            for (int i = 0; i < array.length(); i ++) {
                whiteList.add(array.optString(i));
            }
            DomainWhiteList.getInstance().setWhitList(whiteList);
        } catch (Exception e) {
            Logger.reportException("初始化白名单异常", e);
        }
    }

    public Map<String, Object> getPathExtras(String path) {
        try {
            // Returns the resolved mapping's extras, or a new empty map when nothing resolves or
            // resolution throws.
            RouteRequest requestInfo = NavigatorImpl.resolvePathData(path);
            if (requestInfo != null) {
                return requestInfo.getExtras();
            }
        } catch (Exception e) {
            Logger.reportException("Navigator.getPathExtras", e);
        }
        return new HashMap<>();
    }

    void routeFragment(Fragment fragment, Postcard postcard, int requestCode, boolean withFinish, ResultListener callback) {
        // ActionRouter gets the fragment's activity when attached, otherwise the application
        // context.
        Context context = fragment != null && fragment.getActivity() != null ? fragment.getActivity() : YitBridgeTrojan.getApplicationContext();
        // A non-null result means the URI was handled as an action, so no page is launched.
        if (ActionRouter.getInstance().handleAction(context, postcard.getUri(), postcard.getExtras()) != null) {
            return;
        }

        // In debug builds an empty URL throws; in release builds it is dropped without any error
        // or callback.
        if (TextUtils.isEmpty(postcard.getUrlWithParams())) {
            if (BridgeHelper.isDebug()) {
                throw new RuntimeException("postcard url is empty");
            }
            return;
        }
        // This check receives the URL with its query string, while routeContext checks the bare
        // URI; the error is shown only when a fragment exists.
        boolean isTrustedDomain = DomainWhiteList.getInstance().contain(postcard.getUrlWithParams());
        if (!isTrustedDomain) {
            if (fragment != null) {
                showError(fragment.getActivity(), callback, postcard.getErrorMsg());
            }

            return;
        }

        launchFromFragment(fragment, postcard, requestCode, withFinish, callback);
    }

    private void launchFromContext(Context context, Postcard postcard, int requestCode, boolean withFinish, ResultListener callback) {
        // A null context is reported and passed to showError without a context, so only a callback
        // hears of it; debug builds then throw, release builds continue the launch with the
        // application context.
        if (context == null) {
            Logger.reportMessage("navigator", "context == null, debug环境直接崩溃！线上环境，降级为使用Application的context进行跳转");

            postcard.withErrorMsg("context == null, debug环境直接崩溃！线上环境，降级为使用Application的context进行跳转");
            showError(null, callback, postcard.getErrorMsg());

            if (BridgeHelper.isDebug()) {
                throw new NullPointerException("context must not be null");
            } else {
                context = YitBridgeTrojan.getApplicationContext();
            }
        }

        if (!postcard.isUriValid()) {
            showError(context, callback, postcard.getErrorMsg());
            return;
        }

        RouteRequest request = NavigatorImpl.resolvePathData(postcard.getUri());
        if (request == null) {
            return;
        }
        Logger.debug(request.toString());

        if (InterceptorRegistry.getInstance().intercept(context, postcard, request)) {
            return;
        }

        Intent intent = new IntentResolver().resolveIntent(context, postcard, request);
        if (intent != null) {
            ActivityInfo activityInfo = intent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
            if (activityInfo != null && activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                requestCode = -1;
            }

            recordPath(postcard.getUrlWithParams());
            // startActivityForResult needs an Activity; any other context, or requestCode -1, uses
            // startActivity, and animation and finish apply only to an Activity.
            if (requestCode > -1 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
            if (context instanceof Activity) {
                if (postcard.hasAnim()) {
                    ((Activity) context).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
                }
                if (withFinish) {
                    ((Activity) context).finish();
                }
            }
            notifyCallback(callback);
        } else {
            showError(context, callback, postcard.getErrorMsg());
        }
    }

    void routeContext(Context context, Postcard postcard, int requestCode, boolean withFinish, ResultListener callback) {
        // Only the action lookup gets the application-context fallback; the original, possibly
        // null, context goes on to showError and launchFromContext.
        Context actionContext = context == null ? YitBridgeTrojan.getApplicationContext() : context;
        if (ActionRouter.getInstance().handleAction(actionContext, postcard.getUri(), postcard.getExtras()) != null) {
            return;
        }
        if (TextUtils.isEmpty(postcard.getUrlWithParams())) {
            if (BridgeHelper.isDebug()) {
                throw new RuntimeException("postcard url is empty");
            }
            return;
        }
        boolean isTrustedDomain = DomainWhiteList.getInstance().contain(postcard.getUri());
        if (!isTrustedDomain) {
            showError(context, callback, postcard.getErrorMsg());
            return;
        }
        launchFromContext(context, postcard, requestCode, withFinish, callback);
    }

    /**
     * 错误处理
     */
    private void showError(Context context, ResultListener callback, MessageInfo messageInfo) {
        // A null message is replaced by the same default title, text and icon that the Postcard
        // constructor sets.
        if (messageInfo == null) {
            messageInfo = new MessageInfo();
            messageInfo.setTitle("无法打开");
            messageInfo.setMsg("该链接为外部链接");
            messageInfo.setIconId(R.drawable.navigator_ic_empty);
        }

        // A callback takes precedence: it receives only the message text, and no page or toast is
        // shown.
        if (callback != null) {
            try {
                callback.onMessage(messageInfo.getMsg());
            } catch (Exception e) {
                Logger.reportException("NavigatorImpl", e);
            }
        } else if(context != null) {
            // With a context, the message page is opened with title, message and icon as extras;
            // when that page is already the newest history entry, a toast is shown instead of
            // opening it on top of itself.
            if (!isCurrentPath("https://h5app.example/apponly_msg.html")) {
                Postcard postcard = Navigator.newRequest("https://h5app.example/apponly_msg.html");
                postcard.withString("title", messageInfo.getTitle());
                postcard.withString("message", messageInfo.getMsg());
                postcard.withInt("icon", messageInfo.getIconId());
                postcard.navigate(context);
            } else {
                Toast.makeText(context, messageInfo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void notifyCallback(ResultListener callback) {
        // Exceptions from the listener are reported, not passed back to the navigation caller.
        if (callback != null) {
            try {
                callback.onFinish();
            } catch (Exception e) {
                Logger.reportException("NavigatorImpl", e);
            }
        }
    }

    // 找不到映射时使用默认页面
    private static RouteRequest resolvePathData(String url) {
        // Looks up the URL and falls back to the default web page mapping; the result is still
        // null when that mapping is missing too.
        RouteRequest request = NavigatorRegistry.findMapping(url);
        if (request == null) {
            request = NavigatorRegistry.findMapping("https://h5app.example/web_default.html");
        }
        return request;
    }

    public int getNavigateStatus(String path) {
        // Computes a status code without launching. Checks run in order: 0 when banned, blank,
        // current or off the whitelist; 2 when nothing resolves; 4 for a redirecting mapping; 1
        // when login is needed and the guard is not allowed; 3 for an action-host URL; otherwise
        // 2. So a redirect outranks the login check.
        if (MonkeyBanInterceptor.isBanned()) {
            return 0;
        }

        if (StringUtils.isBlank(path) || isCurrentPath(path)) {
            return 0;
        }

        // A path off the whitelist also shows the error page through the application context
        // before returning 0.
        boolean isContain = DomainWhiteList.getInstance().contain(path);
        if (!isContain) {
            Postcard postcard = new Postcard(path);
            showError(YitBridgeTrojan.getApplicationContext(), null, postcard.getErrorMsg());
            return 0;
        }

        RouteRequest request = NavigatorImpl.resolvePathData(path);

        if (request == null) {
            return 2;
        }

        if (RedirectInterceptor.hasRedirectUrl(request)) {
            return 4;
        }

        if (!isEnabled() && LoginInterceptor.needLogin(request)) {
            return 1;
        }

        if (path.contains("https://actionapp.example/")) {
            return 3;
        }

        return 2;

    }

    @Override
    public boolean isEnabled() {
        // False until init supplies a PathGuard; after that the guard decides.
        return callback != null && callback.isAllowed();
    }

}
