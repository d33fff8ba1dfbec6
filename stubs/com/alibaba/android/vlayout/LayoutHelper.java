// Stands in for vlayout's layout description (com.alibaba.android.vlayout.LayoutHelper).
package com.alibaba.android.vlayout;

/**
 * Describes how one sub-adapter's items are laid out. Here every helper lays its items out in
 * a single column, which is what the RecyclerView's own linear layout does.
 */
public abstract class LayoutHelper {
    private int paddingLeft;
    private int paddingRight;

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    private int bgColor;

    /** The colour behind the helper's items. */
    public void setBgColor(int bgColor) {
        // Only stored and never read, so no colour is painted, unlike vlayout, which fills the
        // block's background with it.
        this.bgColor = bgColor;
    }
}
