package com.milania.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.milania.navigator.h.NavigatorPathProvider;

/**
 * Base of the app's fragments. Its page is the one of the screen that holds it, unless it is
 * given or a subclass names its own.
 */
public class BaseFragment extends Fragment implements NavigatorPathProvider {
    protected Context context;
    private String currentPageUrl;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * A subclass that names a layout gets it inflated and handed to {@link #initView(View)}.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutViewId();
        if (layoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View rootView = inflater.inflate(layoutId, container, false);
        initView(rootView);
        return rootView;
    }

    public int getLayoutViewId() {
        return 0;
    }

    public void initView(View rootView) {
    }

    public void setCurrentPageUrl(String currentPageUrl) {
        this.currentPageUrl = currentPageUrl;
    }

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
        if (currentPageUrl != null) {
            return currentPageUrl;
        }
        return getNavigatorPath();
    }
}
