// Stands in for SmartRefreshLayout's states (com.scwang.smartrefresh.layout.constant.RefreshState).
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a refresh layout.
 */
public enum RefreshState {
    /**
     * This enum has fewer states than the library's.
     */
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    ReleaseToTwoLevel,
    RefreshReleased,
    Refreshing,
    Loading
}
