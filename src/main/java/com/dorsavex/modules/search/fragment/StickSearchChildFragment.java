/*
 * Holds two flags for a result tab: whether the search bar may stick, which the subclass sets
 * after a load, and whether a load was ever asked for. Each time the tab becomes visible, it calls
 * onLoadRequested with true on the first showing or when hasData reports nothing. Subclasses call
 * super before loading so the flag gets set.
 */
package com.dorsavex.modules.search.fragment;

import com.milania.common.base.BaseFragment;

/**
 * A result tab of the search result page. While its list has results, the page's search bar may
 * stick to the top as the list scrolls; an empty or failed tab turns that off.
 */
public abstract class StickSearchChildFragment extends BaseFragment {
    private boolean stickEnabled;
    private boolean loadRequested;

    /**
     * Whether the tab shows results now.
     */
    abstract boolean hasData();

    public boolean isStickEnabled() {
        return stickEnabled;
    }

    protected void setStickEnabled(boolean enabled) {
        stickEnabled = enabled;
    }

    /**
     * Back to the unstuck state, as at the top of the list.
     */
    protected void resetStickState() {
        stickEnabled = false;
    }

    /**
     * Asked by the page when the tab is shown: toLoad is true the first time, and whenever the tab
     * has nothing to show.
     */
    public void onLoadRequested(boolean toLoad) {
        loadRequested = true;
    }

    public boolean isLoadRequested() {
        return loadRequested;
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
        super.onVisibleChanged(isVisible);
        if (isVisible) {
            // loadRequested is read before onLoadRequested sets it, so the first showing always
            // passes true; later showings pass true only when hasData is false.
            onLoadRequested(!loadRequested || !hasData());
        }
    }
}
