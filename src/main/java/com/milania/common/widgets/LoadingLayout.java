/*
 * Treats the children declared in XML as content and creates a spinner and an error text lazily,
 * on first use, as extra children. Every state change walks all children and sets each one's
 * visibility by whether it is one of those two overlays. Because the overlays are added after the
 * content, they draw over it in the FrameLayout.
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
 * Wraps a page's content and shows, in its place, a loading wheel or an error message that
 * retries when tapped.
 */
public class LoadingLayout extends FrameLayout {
    private ProgressBar loadingView;
    private TextView errorView;
    private View.OnClickListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        show(getLoadingView());
    }

    public void showContent() {
        show(null);
    }

    public void showError(String message) {
        TextView error = getErrorView();
        // A null or empty message falls back to a fixed failure text; otherwise the retry prompt
        // is added on a new line.
        error.setText(message == null || message.isEmpty() ? "加载失败，点击重试" : message + "\n点击重试");
        show(error);
    }

    public boolean isLoading() {
        // This stays false until showLoading has run once, since the spinner does not exist before
        // then.
        return loadingView != null && loadingView.getVisibility() == VISIBLE;
    }

    public boolean isShowingError() {
        return errorView != null && errorView.getVisibility() == VISIBLE;
    }

    /**
     * Shows overlay (null for none) and hides the content under it.
     */
    private void show(View overlay) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isOverlay = child == loadingView || child == errorView;
            // Content goes INVISIBLE rather than GONE under an overlay, so it keeps its size and
            // the page does not reflow when it returns.
            child.setVisibility(isOverlay ? (child == overlay ? VISIBLE : GONE) : (overlay == null ? VISIBLE : INVISIBLE));
        }
    }

    private ProgressBar getLoadingView() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return loadingView;
    }

    private TextView getErrorView() {
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setGravity(Gravity.CENTER);
            errorView.setOnClickListener(v -> {
                // The listener is read at tap time, so setRetryListener may be called after
                // showError.
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return errorView;
    }
}
