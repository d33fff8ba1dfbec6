/*
 * Swaps a content view for status pages in place. Builder collects the views and an optional retry
 * listener. StatusLayout wires that listener onto the two error views and hands the content view
 * to Helper. Each show call goes to Helper.show, which caches the content view's parent, index and
 * layout params on first use and then replaces whatever occupies that slot. The setUp methods
 * replace a status view and, if the old one was on screen, put the new one in its place.
 */
package com.milania.common.widgets.status;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows one of a content view and its empty, error, loading and network-error views, each put in
 * the content view's place in its parent. Build it with {@link Builder}.
 */
public class StatusLayout {
    /**
     * Public, so callers can reach contentView.
     */
    public final Helper helper;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private View networkErrorView;

    private StatusLayout(Builder builder) {
        // Helper reads the content view's parent on every first show, so Builder must have been
        // given a content view.
        helper = new Helper(builder.contentView);
        emptyView = builder.emptyView;
        errorView = builder.errorView;
        loadingView = builder.loadingView;
        networkErrorView = builder.networkErrorView;
        // A tap anywhere on an error page retries.
        if (builder.retryListener != null) {
            // Only the views given to the Builder get the retry listener; views set later through
            // the setUp methods do not.
            if (errorView != null) {
                errorView.setOnClickListener(builder.retryListener);
            }
            if (networkErrorView != null) {
                networkErrorView.setOnClickListener(builder.retryListener);
            }
        }
    }

    public void setUpEmptyView(View view) {
        // Compared before the field changes, since the old view can't be recognised afterwards. If
        // the new view is null, the old one stays on screen, because show ignores null.
        boolean showing = helper.current == emptyView;
        emptyView = view;
        if (showing) {
            showEmpty();
        }
    }

    public void setUpErrorView(View view) {
        boolean showing = helper.current == errorView;
        errorView = view;
        if (showing) {
            showError();
        }
    }

    public void setNetworkErrorView(View view) {
        boolean showing = helper.current == networkErrorView;
        networkErrorView = view;
        if (showing) {
            showNetworkError();
        }
    }

    public void setUpLoadingView(View view) {
        boolean showing = helper.current == loadingView;
        loadingView = view;
        if (showing) {
            showLoading();
        }
    }

    public void showContent() {
        helper.show(helper.contentView);
    }

    public void showEmpty() {
        helper.show(emptyView);
    }

    public void showError() {
        helper.show(errorView);
    }

    public void showLoading() {
        helper.show(loadingView);
    }

    public void showNetworkError() {
        helper.show(networkErrorView);
    }

    /**
     * Puts the content view back and forgets the other views.
     */
    public void release() {
        showContent();
        emptyView = errorView = loadingView = networkErrorView = null;
    }

    /**
     * Swaps views in the content view's slot. The parent is looked up on first use, so the content
     * view may be attached after the layout is built.
     */
    public static class Helper {
        public final View contentView;
        /**
         * Never null, since show refuses null views; it starts as the content view.
         */
        private View current;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        /**
         * The slot found on the first show; parent, params and index are reused from then on.
         */
        private int index;

        Helper(View contentView) {
            this.contentView = contentView;
            this.current = contentView;
        }

        void show(View view) {
            // A null view, such as a status page that was never set, or the view already shown,
            // leaves the screen unchanged.
            if (view == null || view == current) {
                return;
            }
            if (parent == null) {
                // Until the content view has a ViewGroup parent, nothing can be swapped, and the
                // call is dropped without caching anything.
                if (!(contentView.getParent() instanceof ViewGroup)) {
                    return;
                }
                parent = (ViewGroup) contentView.getParent();
                params = contentView.getLayoutParams();
                index = parent.indexOfChild(contentView);
            }
            // Removes whatever sits in the slot now, content or status view. For example, children
            // header, content and footer give index 1: showLoading puts the loading view at 1 with
            // the content's params, and showContent puts the content back at 1.
            parent.removeViewAt(index);
            // A view can have only one parent, so it is detached first; otherwise addView would
            // throw.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view, index, params);
            // current lets the setUp methods and the next show tell what is on screen.
            current = view;
        }
    }

    /**
     * Every setter returns the builder for chaining; build needs at least setContentView.
     */
    public static class Builder {
        private View contentView;
        private View emptyView;
        private View errorView;
        private View loadingView;
        private View networkErrorView;
        private View.OnClickListener retryListener;

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Builder setNetworkErrorView(View networkErrorView) {
            this.networkErrorView = networkErrorView;
            return this;
        }

        public Builder setRetryListener(View.OnClickListener retryListener) {
            this.retryListener = retryListener;
            return this;
        }

        public StatusLayout build() {
            // The builder's fields are read only here, so later changes to the builder don't reach
            // the layout.
            return new StatusLayout(this);
        }
    }
}
