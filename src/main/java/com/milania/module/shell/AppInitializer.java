/*
 * Wires up app-wide startup: init adds a preload route interceptor, sets up the navigator with a
 * login-guarded view map, starts loading a remote list of pages that skip the update check,
 * registers activity lifecycle callbacks, installs a crash handler and starts the memory guard.
 * The lifecycle callbacks send start, init and stop statistics. On the first resume they run
 * applyBackgroundSwitch, which reads the shared ignoredActivityNames list that the config callback
 * fills. initSensorsAnalytics is a separate entry point that configures and starts the analytics
 * SDK, sets the user identity and registers both fixed and per-event common properties.
 */
package com.milania.module.shell;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.modules.deeplink.DeepLinkActivity;
import com.milania.common.modules.deeplink.DeepLinkManager;
import com.milania.common.referenced.jpush.JPushNotificationActivity;
import com.milania.common.utils.ActivityStack;
import com.milania.common.utils.NetworkMonitor;
import com.milania.common.utils.StatTracker;
import com.milania.config.ConfigCallback;
import com.milania.config.YitConfig;
import com.milania.config.entry.ConfigEntry;
import com.milania.module.shell.route.PreloadRouteHandler;
import com.milania.module.shell.updateapp.UpdateChecker;
import com.milania.navigator.Navigator;
import com.milania.navigator.h.PathGuard;
import com.milania.navigator.interceptor.ActionRouter;
import com.milania.utils.DateUtil;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;
import com.milania.utils.app.ActivityLifecycleHelper;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.DeviceIdentity;
import com.milania.utils.app.NetworkUtils2;
import com.milania.utils.memory.MemoryGuard;
import com.milania.yitbridge.BridgeHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {
    /**
     * Accepts any Context but uses only its application context, which is cast to Application for
     * callback registration.
     */
    public static void init(Context context) {
        // Add pre load chain.
        ActionRouter.getInstance().addInterceptor(new PreloadRouteHandler());

        initNavigator();
        // Fills ignoredActivityNames through a config callback; if that callback has not run by
        // the time the first activity resumes, the list is still empty and the update check is
        // skipped for no page.
        loadIgnoreAdUrlConfig();

        registerLifecycleCallbacks(context);
        // ActivityStack gets its own lifecycle registration; YitApiAccessor later asks it for the
        // top activity when it builds request parameters.
        ActivityStack.INSTANCE.registerLifecycleCallbacks(
                (Application) context.getApplicationContext());

        installCrashHandler();

        // The value passed is one hundredth of the runtime's free memory at this moment, e.g. 80
        // MB free gives about 800 KB; it is computed once here and never recomputed.
        MemoryGuard.start(context, Runtime.getRuntime().freeMemory() / 100);
    }

    private static void initNavigator() {
        //设置默认路由界面
        Navigator.setDefaultRouterPage(EmptyActivity.class);

        // The view map file name embeds this module's version, so with VERSION_NAME 5.10.0 it
        // becomes android_viewmap_5.10.0.json; the guard reads the current login state each time
        // isAllowed is called.
        Navigator.register("android_viewmap_" + BuildConfig.VERSION_NAME + ".json",
                new PathGuard() {
                    @Override
                    public boolean isAllowed() {
                        return AppSession.getInstance().isLoggedIn();
                    }
                });
    }

    /**
     * Runs the update check for the resumed activity unless it is a welcome page or matches an
     * entry in ignoredActivityNames.
     */
    private static void applyBackgroundSwitch(Activity activity) {
        String currentActivityName = activity.getClass().getSimpleName();
        // Welcome Activity state does not be counted.
        if (TextUtils.isEmpty(currentActivityName)) {
            // getSimpleName is empty for anonymous classes, so in that case the navigator's
            // current activity name is used instead.
            currentActivityName = Navigator.getCurrentActivityName();
        }
        // This is a substring test, so every class whose name contains WelcomeActivity is skipped,
        // not just one exact class.
        if (currentActivityName.contains("WelcomeActivity")) {
            return;
        }

        // The navigator path is preferred; a BaseActivity's own path is used only when the
        // navigator reports a blank one.
        String path = Navigator.getCurrentPath();
        if (StringUtils.isBlank(path) && activity instanceof BaseActivity) {
            path = ((BaseActivity) activity).getNavigatorPath();
        }

        boolean ignore = false;
        // Each entry is matched as a substring of either the class name or the path, e.g. an entry
        // Splash matches SplashAdActivity; one hit is enough to skip the check.
        for (String s : ignoredActivityNames) {
            if (currentActivityName.contains(s) || path.contains(s)) {
                ignore = true;
                break;
            }
        }

        if (!ignore) {
            UpdateChecker.checkUpdate(activity, true);
        }
    }

    /**
     * Registered on the application so the callbacks see every activity; context is captured for
     * the deep link calls below.
     */
    private static void registerLifecycleCallbacks(final Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new ActivityLifecycleHelper() {

                    @Override
                    public void onFirstActivityCreated(Activity activity) {
                        super.onFirstActivityCreated(activity);
                        StatTracker.track("application_init");
                        StatTracker.flush();
                        // 第一个 activity init
                        NetworkMonitor.registerNetworkListener();
                    }

                    @Override
                    public void onFirstResume(Activity activity) {
                        super.onFirstResume(activity);
                        StatTracker.track("application_start");
                        StatTracker.flush();
                        // The update check and the deep link cleanup run only from this
                        // first-resume hook; other resumes do not trigger them in this class.
                        applyBackgroundSwitch(activity);

                        DeepLinkManager.clearParam(context);
                        DateUtil.timeCalibrated = true;
                    }

                    @Override
                    public void onAppBackground(Activity activity) {
                        super.onAppBackground(activity);
                        StatTracker.track("application_stop");
                        StatTracker.flush();
                        // The stop event is tracked in every case, but the idle start time is
                        // recorded only when an activity is passed in.
                        if (activity != null) {
                            DeepLinkManager.recordIdleStartTime(context);
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        super.onActivityStarted(activity);
                        // Starts of push-notification, deep link and WXEntryActivity pages do not
                        // mark the app as running; any other started activity sets the flag, and
                        // nothing in this class sets it back to false.
                        if (!(activity instanceof JPushNotificationActivity)
                                && !(activity instanceof DeepLinkActivity) && !activity.getClass()
                                .getSimpleName().contains("WXEntryActivity")) {
                            AppSession.getInstance().setAppRunning(true);
                        }
                    }
                }
        );
    }

    private static void installCrashHandler() {
        // Replaces any previously installed default handler without calling it, so uncaught
        // exceptions from every thread end up here.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // The stack trace is stored under crashlog before reporting, replacing any trace
                // stored by an earlier crash.
                MmkvStore.putString("crashlog", Logger.getStackTraceString(e));
                Logger.reportException("崩溃异常", e);
                // The process is killed right after reporting, so nothing runs after this line on
                // any thread.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    /**
     * Shared between the config callback, which appends to it, and applyBackgroundSwitch, which
     * only reads it; it is never cleared, and duplicate entries do not change the outcome of the
     * substring loop.
     */
    private static final ArrayList<String> ignoredActivityNames = new ArrayList();


    /**
     * 加载不弹升级提示的页面名称和路径列表。
     */
    private static void loadIgnoreAdUrlConfig() {
        // Reads both IgnoreAdUrl and IgnoreSwitchBgActivityList from the ABTEST config and merges
        // them into one list; a missing or empty array adds nothing.
        YitConfig.getConfig(YitConfig.Type.ABTEST, "IgnoreAdUrl.json",
                new ConfigCallback() {
                    @Override
                    public void onConfigLoaded(@NonNull ConfigEntry configEntry) {
                        JSONObject json = configEntry.getJsonObject();
                        JSONArray arr = json.optJSONArray("IgnoreAdUrl");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                // An empty entry would match every page, because any string
                                // contains the empty string.
                                ignoredActivityNames.add(arr.optString(i));
                            }
                        }

                        JSONArray switchArr = json.optJSONArray("IgnoreSwitchBgActivityList");
                        if (switchArr != null && switchArr.length() > 0) {
                            for (int i = 0; i < switchArr.length(); i++) {
                                ignoredActivityNames.add(switchArr.optString(i));
                            }
                        }
                    }
                });
    }

    /**
     * Chooses the production or default project endpoint and starts the SDK, then sets the
     * identity and common properties through sharedInstance, which is why those calls come after
     * startWithConfigOptions.
     */
    public static void initSensorsAnalytics(Context context) {
        final String saServerUrl;
        if (BridgeHelper.isProduction()) {
            saServerUrl = "https://tracking.analytics.example/sa?project=production";
        } else {
            saServerUrl = "https://tracking.analytics.example/sa?project=default";
        }
        // 开启全埋点
        SAConfigOptions options = new SAConfigOptions(saServerUrl);
        options.setAutoTrackEventType(15)
                // 是否开启 Log 打印
                .enableLog(BridgeHelper.isProduction());
        // Buffered events are sent once 30 have collected or every 10000 ms, whichever comes
        // first.
        options.setFlushBulkSize(30);
        options.setFlushInterval(10000);
        SensorsDataAPI.startWithConfigOptions(context, options);

        // 设置登录状态
        if (AppSession.getInstance().isLoggedIn()) {
            // A logged-in user is identified by user id; otherwise the device id is used as the
            // anonymous id.
            SensorsDataAPI.sharedInstance()
                    .login(String.valueOf(AppSession.getInstance().getUserId()));
        } else {
            SensorsDataAPI.sharedInstance().identify(DeviceIdentity.getDeviceId());
        }

        // 设置公用属性。
        try {
            JSONObject properties = new JSONObject();
            // These values are read only once, here, so for example yit_network keeps the network
            // type seen at init even if the network changes later.
            properties.put("yit_device_id", DeviceIdentity.getDeviceId());
            properties.put("app_id", EnvConfig.platformId);
            properties.put("platform", "Android");
            properties.put("yit_process", AppUtils.getProcessName(context));
            // 保存详细网络信息
            properties.put("yit_network", NetworkUtils2.getDetailNetWorkName());
            properties.put("application_market", AppUtils.getUtmSource(context));
            // Registration happens only after every put has succeeded, so a JSONException skips
            // all of these properties.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            Logger.reportException("AppInitliazer.initSA", e);
        }

        // Unlike the fixed properties above, this callback runs whenever the SDK asks, so
        // $utm_source follows the session's current value.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(new SensorsDataDynamicSuperProperties() {
            @Override
            public JSONObject getDynamicSuperProperties() {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("$utm_source", AppSession.getInstance().getUtmSource());
                    return properties;
                } catch (Exception e) {
                    Logger.reportException("AppInitliazer.initSA", e);
                }
                // Returns null when building the object fails.
                return null;
            }
        });
    }
}
