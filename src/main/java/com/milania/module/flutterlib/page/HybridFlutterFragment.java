/*
 * Fragment host for one page of the shared engine, used as a tab. onCreateView gets the engine,
 * builds a view in the render mode from its arguments inside a white splash, and registers the
 * page as a tab. The view is attached to the engine only while the fragment is both resumed and
 * not hidden. Resume and pause handle screen changes and onHiddenChanged handles tab switches, and
 * each path checks the other condition so attach and detach stay paired. The route comes from
 * parcelled options, a plain path argument or the wrap config, in that order.
 */
package com.milania.module.flutterlib.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milania.common.base.BaseFragment;
import com.milania.module.flutterlib.FlutterPageManager;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment (a tab of a screen) that shows one Flutter page of the shared engine, behind a splash
 * until the first frame. The page comes from its arguments: the route options that
 * {@link Builder} puts there, or a plain "navigatorPath" string (as a home tab config gives it).
 */
public class HybridFlutterFragment extends BaseFragment implements FlutterPage {
    public static final String ARG_ROUTE_OPTIONS = "arg_flutter_route";
    public static final String ARG_RENDER_MODE = "arg_flutterview_render_mode";

    /** The activity that holds the fragment, from attach on. */
    protected Activity activity;

    /**
     * Fixed per instance, so a recreated view registers again under the same id.
     */
    private final String nativePageId = FlutterPageManager.getInstance().newPageId();
    private FlutterEngine engine;
    private FlutterView flutterView;
    /**
     * Once set, this replaces the route as the reported page URL.
     */
    private String currentPageUrl;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building views and for finishPage, which closes the whole screen.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity context is fine here, since the manager builds the engine from the
        // application context.
        engine = FlutterPageManager.getInstance().getEngine(activity);
        String renderMode = getArguments() == null ? null : getArguments().getString(ARG_RENDER_MODE);
        // With no render-mode argument the view uses surface; a stored name is turned back into
        // the enum constant that the builder wrote with name().
        flutterView = new FlutterView(activity, renderMode == null ? FlutterView.RenderMode.surface : FlutterView.RenderMode.valueOf(renderMode));
        FlutterSplashView splashView = new FlutterSplashView(activity);
        View splash = new View(activity);
        splash.setBackgroundColor(Color.WHITE);
        splashView.attachFlutterView(flutterView, splash);
        // Registered as a tab, so the router receives isTab true once Dart is routing.
        FlutterPageManager.getInstance().onPageCreated(this, true);
        return splashView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab stays detached through resume; it attaches when onHiddenChanged shows it.
        if (!isHidden()) {
            onPageShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: a hidden tab was never attached, so there is nothing to detach.
        if (!isHidden()) {
            onPageHidden();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered with the view, not the fragment, matching the registration in onCreateView.
        FlutterPageManager.getInstance().onPageDestroyed(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (!FlutterPageManager.getInstance().dispatchActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The page comes into sight (resumed while shown, or shown as a tab): it takes the engine. */
    public void onPageShown() {
        flutterView.attachToFlutterEngine(engine);
        FlutterPageManager.getInstance().onPageShown(this, activity, getNavigatorPath());
    }

    private void onPageHidden() {
        FlutterPageManager.getInstance().onPageHidden(this);
        flutterView.detachFromFlutterEngine();
    }

    /** The tab was hidden or shown while the screen is up. */
    public void onVisibilityChanged(boolean hidden) {
        // While the fragment is not resumed, a visibility change is left to the next onResume,
        // which checks isHidden itself.
        if (!isResumed()) {
            return;
        }
        if (hidden) {
            onPageHidden();
        } else {
            onPageShown();
        }
    }

    /** False when the page lays itself out under a see-through status bar. */
    public boolean useDefaultStatusBar() {
        return true;
    }

    public void setCurrentPageUrl(String url) {
        currentPageUrl = url;
    }

    @Override
    public String getCurrentPageUrl() {
        // Example: with no URL set, a page whose route is "home" reports "home".
        return currentPageUrl != null ? currentPageUrl : getNavigatorPath();
    }

    /** The page's route. */
    @Override
    public String getNavigatorPath() {
        FlutterRouteOptions options = getStartRouteOptions();
        // Options always win over the base fragment's path, including options the wrap config
        // resolves.
        return options != null ? options.pageName : super.getNavigatorPath();
    }

    @Nullable
    public FlutterRouteOptions getStartRouteOptions() {
        Bundle args = getArguments();
        FlutterRouteOptions options = args == null ? null : args.getParcelable(ARG_ROUTE_OPTIONS);
        // A plain path string is wrapped into default options, so tabs configured with only a path
        // still get a route.
        if (options == null && args != null && !TextUtils.isEmpty(args.getString("navigatorPath"))) {
            options = new FlutterRouteOptions.Builder(args.getString("navigatorPath")).build();
        }
        BaseFlutterWrapConfig config = FlutterPageManager.getInstance().getFlutterWrapConfig();
        // The wrap config is asked only when neither argument form is present.
        return options == null && config != null ? config.resolveRouteOptions(this) : options;
    }

    @NonNull
    @Override
    public String getNativePageId() {
        return nativePageId;
    }

    @Override
    public Map<String, Object> getInitRoute() {
        FlutterRouteOptions options = getStartRouteOptions();
        Map<String, Object> route = new HashMap<>();
        // Unlike the activity, the page name always comes from getNavigatorPath, which already
        // prefers the options.
        route.put("pageName", getNavigatorPath());
        route.put("args", options == null ? null : options.args);
        route.put("nativePageId", nativePageId);
        return route;
    }

    @Override
    public boolean isTransparentStatusBar() {
        // Inverted so that subclasses say whether they keep the default status bar.
        return !useDefaultStatusBar();
    }

    @Override
    public void openNativePage(@NonNull FlutterRoute route, @NonNull MethodChannel.Result result) {
        FlutterPageManager.getInstance().openNativePage(this, route, result);
    }

    @Override
    public void openFlutterPage(@NonNull FlutterRouteOptions options, @NonNull MethodChannel.Result result) {
        FlutterPageManager.getInstance().openFlutterPage(this, options, result);
    }

    @Override
    public void onFlutterRouteEvent(String name, int eventId, @Nullable Map extra) {
    }

    /** A tab hands no result back. */
    @Override
    public void setPageResult(@Nullable Object result) {
    }

    /** A tab closes with its screen. */
    @Override
    public void finishPage() {
        // Ends the whole host activity, closing any sibling tabs with it.
        activity.finish();
    }

    /**
     * Makes a fragment of the given class with the page's route options and render mode.
     */
    public static class Builder<T extends Builder> {
        private final Class<? extends HybridFlutterFragment> fragmentClass;
        private final Bundle args = new Bundle();

        public Builder(Class<? extends HybridFlutterFragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        @SuppressWarnings("unchecked")
        public T renderMode(@NonNull FlutterView.RenderMode renderMode) {
            // Stored as the enum name and read back with valueOf in onCreateView.
            args.putString(ARG_RENDER_MODE, renderMode.name());
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T routeOptions(@NonNull FlutterRouteOptions routeOptions) {
            args.putParcelable(ARG_ROUTE_OPTIONS, routeOptions);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public <B extends HybridFlutterFragment> B build() {
            try {
                // Uses the class's declared no-argument constructor; any reflection failure
                // becomes an IllegalStateException naming the class.
                HybridFlutterFragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(args);
                return (B) fragment;
            } catch (Exception e) {
                throw new IllegalStateException("can't make " + fragmentClass.getName(), e);
            }
        }
    }
}
