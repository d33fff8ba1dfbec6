package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for a data view while its data loads: a spinner while loading, a message on error,
 * and out of the way once the data view shows.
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
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setTextColor(0xFF999999);
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /**
     * The view that this one stands in for.
     */
    public void setDataView(View dataView) {
        this.dataView = dataView;
    }

    public void showLoading() {
        show(true, null);
    }

    /**
     * Shows the message; a tap on it runs retry, when given.
     */
    public void showError(String message, OnClickListener retry) {
        show(false, message);
        messageView.setOnClickListener(retry);
    }

    public void showDataView() {
        setVisibility(GONE);
        if (dataView != null) {
            dataView.setVisibility(VISIBLE);
        }
    }

    private void show(boolean loading, String message) {
        setVisibility(VISIBLE);
        if (dataView != null) {
            dataView.setVisibility(GONE);
        }
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setVisibility(loading ? GONE : VISIBLE);
        messageView.setText(message);
    }
}
