// Stands in for SmartRefreshLayout's listener of header moves (com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Told how far the header is pulled; does nothing unless a subclass overrides it.
 */
public class SimpleMultiPurposeListener {
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }
}
