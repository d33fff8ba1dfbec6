package com.milania.common.base;

import androidx.fragment.app.Fragment;

import com.milania.navigator.h.NavigatorPathProvider;

/**
 * Base of the app's fragments. Its page is the one of the screen that holds it, unless a
 * subclass names its own.
 */
public class BaseFragment extends Fragment implements NavigatorPathProvider {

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
     * The URL that tracking reports for this page.
     */
    public String getCurrentPageUrl() {
        return getNavigatorPath();
    }
}
