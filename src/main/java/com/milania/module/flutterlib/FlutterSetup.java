/*
 * Starts Flutter initialization and sets one app-wide wrap config on FlutterPageManager; install
 * is the only entry point. The config decides how Flutter requests are served. Native routes go
 * through Navigator. A Flutter page name is looked up in NavigatorRegistry, and the simple name of
 * the mapped class chooses the home, mine or default activity builder. A page with no context
 * falls back to the application context, and a route gated by login waits for the login callback
 * before it starts anything.
 */
package com.milania.module.flutterlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.milania.common.utils.LoginNavigator;
import com.milania.module.flutterlib.page.BaseFlutterWrapConfig;
import com.milania.module.flutterlib.page.FlutterPage;
import com.milania.module.flutterlib.page.FlutterRoute;
import com.milania.module.flutterlib.page.FlutterRouteOptions;
import com.milania.module.flutterlib.page.HybridFlutterActivity;
import com.milania.navigator.Navigator;
import com.milania.navigator.NavigatorImpl;
import com.milania.navigator.data.RouteRequest;
import com.milania.navigator.interceptor.LoginInterceptor;
import com.milania.navigator.util.NavigatorRegistry;
import com.milania.utils.app.StatusBarHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.util.Map;

public class FlutterSetup {
    private static void configureWrapConfig(Context context) {
        // Starts Flutter's native initialization with the given context before any page can use
        // the config.
        io.flutter.view.FlutterMain.startInitialization(context);
        FlutterPageManager.getInstance().setFlutterWrapConfig(new BaseFlutterWrapConfig() {
            @Override
            public boolean openNativePage(@NonNull FlutterPage page, @NonNull FlutterRoute route, int requestCode) {
                super.openNativePage(page, route, requestCode);
                boolean replace = false;
                Map args = route.args;
                if (args != null) {
                    replace = String.valueOf(args.get("replace")).equalsIgnoreCase("true");
                }

                // A page without a context navigates from the application context; the method
                // always returns true to mark the route as handled.
                if (page.getContext() == null) {
                    Navigator.newRequest(route.url, new String[0]).navigate(YitBridgeTrojan.getApplicationContext(), replace);
                } else {
                    Navigator.newRequest(route.url, new String[0]).navigate(page.getContext(), replace);
                }

                return true;
            }

            @Override
            public void onPageCreated(@NonNull FlutterPage page) {
                super.onPageCreated(page);
                // Applies only to pages that ask for a transparent status bar; on API 21 and above
                // the Activity's window is set to a transparent colour and background.
                if (page.isTransparentStatusBar()) {
                    if (Build.VERSION.SDK_INT >= 21 && page.getContext() instanceof Activity) {
                        Window window = ((Activity)page.getContext()).getWindow();
                        window.setStatusBarColor(0);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        // Lay out behind a transparent status bar with dark status bar icons
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }

                    // Runs whenever the status bar is transparent and the context is an Activity,
                    // outside the API check above.
                    if (page.getContext() instanceof Activity) {
                        // A colour of 0 is fully transparent in ARGB.
                        StatusBarHelper.setStatusBarColor((Activity)page.getContext(), 0);
                    }
                }

            }

            @Override
            public boolean openFlutterPage(@NonNull final FlutterPage page, @NonNull final FlutterRouteOptions options, final int requestCode) {
                Context pageContext;
                if (page.getContext() == null) {
                    pageContext = YitBridgeTrojan.getApplicationContext();
                } else {
                    pageContext = page.getContext();
                }

                // The simple class name, the part after the last dot, chooses the builder. For
                // example, "a.b.YitFlutterMineActivity" gives "YitFlutterMineActivity", and a name
                // with no dot stays whole because lastIndexOf returns -1.
                RouteRequest request = NavigatorRegistry.findMapping(options.pageName);
                final String targetClassName = request.getTargetClassName().substring(request.getTargetClassName().lastIndexOf('.') + 1);
                Context startContext = pageContext;
                // When the route needs login and the user is logged out, the intent is built only
                // after login reports success. Otherwise no page starts, yet true is still
                // returned.
                if(LoginInterceptor.needLogin(request) && !NavigatorImpl.getInstance().isEnabled()){
                    // The callback runs after the login attempt; when loggedIn is false nothing is
                    // started.
                    LoginNavigator.login(pageContext, null, loggedIn -> {
                        if (loggedIn) {
                            Intent intent;
                            // Same choice of builder as in the direct branch below: home, mine, or
                            // the default activity.
                            if ("YitFlutterHomeActivity".equals(targetClassName)) {
                                HybridFlutterActivity.IntentBuilder homeBuilder = YitFlutterHomeActivity.newHomeBuilder();
                                homeBuilder.setRouteOptions(options);
                                // The cast lets build(Context) be called; the home builder
                                // subclasses FlutterActivityBuilder, so the cast succeeds.
                                YitFlutterActivity.FlutterActivityBuilder builder = (YitFlutterActivity.FlutterActivityBuilder) homeBuilder;
                                intent = builder.build(startContext);
                            } else if ("YitFlutterMineActivity".equals(targetClassName)) {
                                HybridFlutterActivity.IntentBuilder mineBuilder = YitFlutterMineActivity.newMineBuilder();
                                mineBuilder.setRouteOptions(options);
                                YitFlutterActivity.FlutterActivityBuilder builder = (YitFlutterActivity.FlutterActivityBuilder) mineBuilder;
                                intent = builder.build(startContext);
                            } else {
                                HybridFlutterActivity.IntentBuilder defaultBuilder = YitFlutterActivity.newBuilder();
                                defaultBuilder.setRouteOptions(options);
                                YitFlutterActivity.FlutterActivityBuilder builder = (YitFlutterActivity.FlutterActivityBuilder) defaultBuilder;
                                intent = builder.build(startContext);
                            }
                            // Passing requestCode through lets the started activity's result come
                            // back to this page.
                            page.startActivityForResult(intent, requestCode);
                        }
                    });
                }else{
                    // Here the intent is built and started at once.
                    Intent intent;
                    if ("YitFlutterHomeActivity".equals(targetClassName)) {
                        HybridFlutterActivity.IntentBuilder homeBuilder = YitFlutterHomeActivity.newHomeBuilder();
                        homeBuilder.setRouteOptions(options);
                        YitFlutterActivity.FlutterActivityBuilder builder = (YitFlutterActivity.FlutterActivityBuilder) homeBuilder;
                        intent = builder.build(startContext);
                    } else if ("YitFlutterMineActivity".equals(targetClassName)) {
                        HybridFlutterActivity.IntentBuilder mineBuilder = YitFlutterMineActivity.newMineBuilder();
                        mineBuilder.setRouteOptions(options);
                        YitFlutterActivity.FlutterActivityBuilder builder = (YitFlutterActivity.FlutterActivityBuilder) mineBuilder;
                        intent = builder.build(startContext);
                    } else {
                        HybridFlutterActivity.IntentBuilder defaultBuilder = YitFlutterActivity.newBuilder();
                        defaultBuilder.setRouteOptions(options);
                        YitFlutterActivity.FlutterActivityBuilder builder = (YitFlutterActivity.FlutterActivityBuilder) defaultBuilder;
                        intent = builder.build(startContext);
                    }
                    page.startActivityForResult(intent, requestCode);
                }

                // Returns true even when login is still pending or fails.
                return true;
            }

        });
    }

    public static void install(Context context) {
        configureWrapConfig(context);
    }
}
