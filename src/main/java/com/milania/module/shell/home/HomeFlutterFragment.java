/*
 * Hosts the home page as a hybrid Flutter fragment and sets the status bar itself instead of using
 * the base class default. When EnvConfig.platformId is "52", the status bar is made translucent
 * with no color, and on most screens the root view is pushed down by the status bar height so
 * content does not sit under it. Otherwise a fixed status bar color and light mode are applied.
 * This styling is reapplied each time the page is shown or its visibility changes, and instances
 * are made through the nested builder, which copies a page id onto the built fragment.
 */
package com.milania.module.shell.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.tuple.AppColors;
import com.milania.common.utils.screen.ScreenUtils;
import com.milania.module.flutterlib.page.HybridFlutterFragment;
import com.milania.utils.DisplayUtils;
import com.milania.utils.app.StatusBarHelper;

public class HomeFlutterFragment extends HybridFlutterFragment {
    private String pageId;

    public String getPageId() {
        return pageId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the navigator path to setCurrentPageUrl at creation, before any view is built.
        setCurrentPageUrl(getNavigatorPath());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if ("52".equals(EnvConfig.platformId)) {
            // The top margin is added when the device has no notch, or when its reported notch
            // height is under 200dp; a notch of 200dp or more leaves the view at the top edge.
            if (!ScreenUtils.isNotch(activity) || ScreenUtils.getNotchHeight(activity) < DisplayUtils.dpToPx(200f)) {
                int height = StatusBarHelper.getStatusBarHeight(activity);
                // A zero or negative status bar height leaves the layout untouched, and the cast
                // requires the view's layout params to be MarginLayoutParams.
                if (height > 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.setMargins(0, height, 0, 0);
                    view.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public boolean useDefaultStatusBar() {
        // Returns false because this class styles the status bar in onPageShown and
        // onVisibilityChanged.
        return false;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        if ("52".equals(EnvConfig.platformId)) {
            StatusBarHelper.setStatusBarColor(activity, null);
            StatusBarHelper.setStatusBarTranslucent(activity, true);
        } else {
            StatusBarHelper.setStatusBarColorRes(activity, AppColors.statusBarColor);
            StatusBarHelper.setLightMode(activity);
        }
    }

    @Override
    public void onVisibilityChanged(boolean hidden) {
        // Applies the same styling as onPageShown whether the fragment is being hidden or shown.
        super.onVisibilityChanged(hidden);
        if ("52".equals(EnvConfig.platformId)) {
            StatusBarHelper.setStatusBarColor(activity, null);
            StatusBarHelper.setStatusBarTranslucent(activity, true);
        } else {
            StatusBarHelper.setStatusBarColorRes(activity, AppColors.statusBarColor);
            StatusBarHelper.setLightMode(activity);
        }
    }

    public static class HomeFlutterFragmentBuilder extends HybridFlutterFragment.Builder<HomeFlutterFragmentBuilder> {
        private String pageId;

        public HomeFlutterFragmentBuilder(String pageId) {
            super(HomeFlutterFragment.class);
            this.pageId = pageId;
        }

        @Override
        public <B extends HybridFlutterFragment> B build() {
            // pageId is written after super.build() creates the fragment, and the instanceof check
            // keeps it from being written onto any other subclass.
            HybridFlutterFragment fragment = super.build();
            if (fragment instanceof HomeFlutterFragment) {
                ((HomeFlutterFragment) fragment).pageId = pageId;
            }
            return (B) fragment;
        }
    }
}
