// Stands in for SmartRefreshLayout's header interface (com.scwang.smartrefresh.layout.api.RefreshHeader).
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A header that follows the refresh layout's state.
 */
public interface RefreshHeader {
    /**
     * Called when the refresh state changes.
     */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /**
     * Called when refreshing ends; returns how long, in milliseconds, the header stays before it
     * closes.
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
