// Stands in for vlayout's base layout helper (com.alibaba.android.vlayout.layout.BaseLayoutHelper): keeps a block's margins, paddings, background colour and the listeners of its background view.
package com.alibaba.android.vlayout.layout;

import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A block's box: margins and paddings in pixels and a background colour. The block's items are
 * laid out by the RecyclerView's own linear layout, so these values are kept for the callers
 * that read them.
 */
public class BaseLayoutHelper extends LayoutHelper {
    protected int marginLeft, marginTop, marginRight, marginBottom;
    protected int paddingLeft, paddingTop, paddingRight, paddingBottom;
    protected int bgColor;
    private LayoutViewBindListener bindListener;
    private LayoutViewUnBindListener unBindListener;

    public void setMarginLeft(int margin) {
        marginLeft = margin;
    }

    public void setMarginRight(int margin) {
        marginRight = margin;
    }

    public void setPaddingLeft(int padding) {
        paddingLeft = padding;
    }

    public void setPaddingRight(int padding) {
        paddingRight = padding;
    }

    public void setPaddingTop(int padding) {
        paddingTop = padding;
    }

    public void setPaddingBottom(int padding) {
        paddingBottom = padding;
    }

    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setLayoutViewBindListener(LayoutViewBindListener listener) {
        // Never called here because no background view is made, whereas vlayout calls these
        // listeners when it binds and lets go of the block's background view.
        bindListener = listener;
    }

    public void setLayoutViewUnBindListener(LayoutViewUnBindListener listener) {
        unBindListener = listener;
    }

    /** Told when the block's background view is bound to the block. */
    public interface LayoutViewBindListener {
        void onBind(View layoutView, BaseLayoutHelper baseLayoutHelper);
    }

    /** Told when the block's background view is let go. */
    public interface LayoutViewUnBindListener {
        void onUnbind(View layoutView, BaseLayoutHelper baseLayoutHelper);
    }
}
