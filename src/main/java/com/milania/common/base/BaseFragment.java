/*
 * Gives fragments a layout hook, a visibility signal and a page URL. Visibility means being
 * resumed, having the user-visible hint and not being hidden, all at once. Every callback that can
 * change one of these calls updateVisible, which fires onVisibleChanged only on a real change and
 * runs the upgrade check on each change to visible. The page URL is the one set with
 * setCurrentPageUrl, falling back to the hosting activity's route.
 */
package com.milania.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.milania.common.utils.ArtUpgradeActivity;
import com.milania.navigator.h.NavigatorPathProvider;

/**
 * Base of the app's fragments. Its page is the one of the screen that holds it, unless a
 * subclass names its own; each time it turns visible it checks whether the page needs an app
 * upgrade.
 */
public class BaseFragment extends Fragment implements NavigatorPathProvider {

    /**
     * The holding screen, from attach on (null when it is not one of the app's screens).
     */
    protected BaseActivity context;

    private String currentPageUrl;
    private boolean visible;

    /**
     * The route URL of the holding screen; "" when it has none.
     */
    @Override
    public String getNavigatorPath() {
        if (getActivity() instanceof NavigatorPathProvider) {
            return ((NavigatorPathProvider) getActivity()).getNavigatorPath();
        }
        return "";
    }

    /**
     * The URL that tracking reports for this page: the one set, else the navigator path.
     */
    public String getCurrentPageUrl() {
        // Only null falls back: after setCurrentPageUrl("") this returns "", and setting null
        // brings back the navigator path.
        return currentPageUrl != null ? currentPageUrl : getNavigatorPath();
    }

    public void setCurrentPageUrl(String url) {
        currentPageUrl = url;
    }

    /**
     * The layout that the fragment's view is inflated from; 0 for none.
     */
    public int getLayoutViewId() {
        return 0;
    }

    /**
     * Looks up and sets up the views of the inflated layout.
     */
    public void initView(View view) {
    }

    /**
     * Told each time the page turns visible to the user (resumed and shown) or stops being so.
     */
    public void onVisibleChanged(boolean isVisible) {
    }

    /**
     * Called on every resume, after onVisibleChanged.
     */
    public void onResumeVisible() {
    }

    /**
     * Whether the page is visible to the user (resumed and shown).
     */
    public boolean isPageVisible() {
        return visible;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reads getActivity(), not the context argument, so a host that isn't a BaseActivity
        // leaves this null.
        this.context = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutViewId();
        // A 0 id leaves view creation to Fragment's own onCreateView. Otherwise the layout is
        // inflated without attaching, since the fragment manager adds the view to container.
        return layoutId == 0 ? super.onCreateView(inflater, container, savedInstanceState) : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateVisible runs first, so onVisibleChanged(true) comes before onResumeVisible;
        // onResumeVisible still runs when the page is hidden.
        updateVisible();
        onResumeVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    private void updateVisible() {
        boolean nowVisible = isResumed() && getUserVisibleHint() && !isHidden();
        // Calls whose result hasn't changed do nothing. A resume of an already hidden page, for
        // example, fires neither the callback nor the upgrade check.
        if (nowVisible != visible) {
            visible = nowVisible;
            onVisibleChanged(nowVisible);
            if (nowVisible) {
                ArtUpgradeActivity.showIfNeeded(this);
            }
        }
    }
}
