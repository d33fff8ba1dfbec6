// Stands in for SmartRefreshLayout 1.x's layout (com.scwang.smartrefresh.layout.SmartRefreshLayout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Holds the content; pulling it down past the trigger height, while it can't scroll up, asks for
 * a refresh, as {@link #autoRefresh()} does; pulling up at the end asks for more. Load-more state
 * (enabled, no more data) is kept for the owner's calls.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    /**
     * Refreshes as a pull down does; false while a refresh is running.
     */
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            // Calls onRefresh at once, while the library first animates the header open.
            refreshListener.onRefresh(this);
        }
        return true;
    }

    public RefreshLayout finishRefresh() {
        refreshing = false;
        moveHeader(0);
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    /**
     * The body is empty here, while the library ends the footer's loading state.
     */
    public void finishLoadMore(boolean success) {
    }

    public void finishLoadMoreWithNoMoreData() {
        // This only sets the flag, while the library also ends the load in progress.
        noMoreData = true;
    }

    public void resetNoMoreData() {
        noMoreData = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (ev.getAction() != MotionEvent.ACTION_MOVE || content == null) {
            return false;
        }
        return ev.getY() > downY ? !content.canScrollVertically(-1)
                : enableLoadMore && !noMoreData && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getY() < downY) {
            // Pulled up at the end of the content: the next page.
            if (ev.getAction() == MotionEvent.ACTION_UP && loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
            return true;
        }
        int offset = (int) (ev.getY() - downY);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            moveHeader(offset);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (offset >= triggerHeight() && !refreshing && refreshListener != null) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else {
                moveHeader(0);
            }
        }
        return true;
    }

    private int triggerHeight() {
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void moveHeader(int offset) {
        if (multiPurposeListener != null) {
            // The header passed is always null here, while the library passes its own header.
            multiPurposeListener.onHeaderMoving(null, offset > 0, offset / (float) triggerHeight(), offset,
                    triggerHeight(), 3 * triggerHeight());
        }
    }
}
