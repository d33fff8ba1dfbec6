/*
 * Switches between a spinner, a message and nothing, and hides or shows a separate data view to
 * match. The data view is not a child, only a reference set through setDataView. Every showing
 * path goes through the private show. That method makes this view visible, hides the data view and
 * picks either the spinner or the message.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a page or a data view while it loads: a spinner, or a message that reloads on tap after a
 * failure; out of the way once the data view shows.
 */
public class LoadingView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView messageView;
    private View dataView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opaque white, so the page underneath does not show through while this view covers it.
        setBackgroundColor(0xFFFFFFFF);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(0xFF333333);
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The view that this one stands in for.
     */
    public void setDataView(View dataView) {
        this.dataView = dataView;
    }

    public void show() {
        show(true, null);
    }

    public void showLoading() {
        show(true, null);
    }

    public void hide() {
        // Hides only this view; unlike showDataView, it leaves the data view as it is.
        setVisibility(GONE);
    }

    public void showDataView() {
        setVisibility(GONE);
        if (dataView != null) {
            dataView.setVisibility(VISIBLE);
        }
    }

    public void showNoNetWork(OnClickListener retryListener) {
        showError("网络不给力，请点击重试", retryListener);
    }

    /**
     * Shows the message; a tap on it runs retry, when given.
     */
    public void showError(String message, OnClickListener retryListener) {
        show(false, message);
        // The listener is set only here, so a later showLoading leaves it on the now hidden
        // message.
        messageView.setOnClickListener(retryListener);
    }

    private void show(boolean loading, String message) {
        setVisibility(VISIBLE);
        if (dataView != null) {
            dataView.setVisibility(GONE);
        }
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setVisibility(loading ? GONE : VISIBLE);
        // Loading passes null here, which clears any earlier error text.
        messageView.setText(message);
    }
}
