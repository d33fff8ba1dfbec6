/*
 * Wires a RecyclerView to a Paginator with a LoadMoreViewHolder footer and forwards load-more
 * requests to a LoadCallback. The hasMore field works as an in-flight flag: isLoading reports it,
 * onLoadMore only calls the callback while it is false and then sets it, and updateHasMore and
 * onLoadFailed set it from each page's result. attachTo must run before setNoMoreData or
 * markNoMoreData; updateHasMore just returns false until then.
 */
package com.milania.common.image;

import androidx.recyclerview.widget.RecyclerView;

import com.milania.utils.StringUtils;
import com.milania.utils.paginate.Paginator;
import com.milania.utils.paginate.recycler.RecyclerPaginator;

import java.util.List;

/**
 * @desc: 分页加载辅助类
 */
public class PaginateHelper implements Paginator.PaginateCallback {
    public interface LoadCallback {
        void onLoadMore(boolean onRefresh);
    }

    private LoadCallback listener;

    /**
     * Passed to the paginator as its loading threshold; 3 unless given to of.
     */
    private int pageSize = 3;
    private Paginator paginator;
    private LoadMoreViewHolder loadMoreView;
    private boolean hasMore = true;


    private PaginateHelper() {}

    public static PaginateHelper of(LoadCallback listener) {
        return of(listener, 3);
    }

    @Override
    public final boolean isLoading() {
        return hasMore;
    }

    public void setNoMoreData() {
        loadMoreView.setNotLoadMore(true);
    }

    public void releasePaginator() {
        if (paginator != null) {
            paginator.unbind();
            paginator = null;
        }
    }

    /**
     * A page failed to load: the next scroll to the end asks for it again.
     */
    public void onLoadFailed() {
        hasMore = false;
    }

    // 使用标主动标记数据结束
    public void markNoMoreData() {
        hasMore = true;
        paginator.setHasMoreDataToLoad(false);
    }

    @Override
    public final void onLoadMore() {
        if (!isLoading() && listener != null) {
            hasMore = true;
            listener.onLoadMore(false);
        }
    }

    @Override
    public final boolean hasMoreData() {
        return false;
    }

    public static PaginateHelper of(LoadCallback listener, int pageSize) {
        PaginateHelper paginationHelper = new PaginateHelper();

        paginationHelper.listener = listener;
        paginationHelper.pageSize = pageSize;
        return paginationHelper;
    }

    public void attachTo(RecyclerView view) {

        loadMoreView = new LoadMoreViewHolder();

        RecyclerPaginator.Impl builder = Paginator.create(view, this);

        builder.setLoadingThreshold(pageSize);
        builder.setLoadMoreAdapter(loadMoreView);
        builder.setShowLoadingItem(true);

        paginator = builder.build();

        // Starts with no more data to load until updateHasMore sees a non-empty page.
        paginator.setHasMoreDataToLoad(false);

    }

    public boolean updateHasMore(List<?> data) {
        return updateHasMore(data, 17);
    }

    // 返回 true 代表有更多数据可以加载
    public boolean updateHasMore(List<?> data, int limit) {
        if (paginator == null) {
            return false;
        }

        // Example: a page of 10 items makes hasMore false, shows the spinner, tells the paginator
        // more data may follow and returns true; an empty page shows the end text and returns
        // false.
        hasMore = StringUtils.isEmpty(data);
        if (hasMore) {
            loadMoreView.setNotLoadMore(true);
        } else {
            loadMoreView.setNotLoadMore(false);
            paginator.setHasMoreDataToLoad(!hasMore);
        }

        return !hasMore;
    }
}
