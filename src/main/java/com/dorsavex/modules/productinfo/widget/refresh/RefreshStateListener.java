/*
 * Callback for a SmartRefresh RefreshLayout's state transitions, receiving the layout with its
 * previous and new RefreshState.
 */
package com.dorsavex.modules.productinfo.widget.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新状态改变监听者
 */
public interface RefreshStateListener {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
