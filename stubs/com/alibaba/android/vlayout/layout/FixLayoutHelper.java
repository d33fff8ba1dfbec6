// Stands in for vlayout's fixed layout helper (com.alibaba.android.vlayout.layout.FixLayoutHelper).
package com.alibaba.android.vlayout.layout;

/**
 * A block pinned at an offset from the top left of the list.
 */
public class FixLayoutHelper extends BaseLayoutHelper {
    private final int x;
    private final int y;

    public FixLayoutHelper(int x, int y) {
        // Never read here, so nothing is pinned, unlike vlayout.
        this.x = x;
        this.y = y;
    }
}
