/*
 * Declares the pagination contract of loadMore, setHasMoreDataToLoad and unbind. create is the
 * entry point: it pairs a RecyclerView with a PaginateCallback that reports loading state and
 * remaining data and is told to load more.
 */
package com.milania.utils.paginate;

import androidx.recyclerview.widget.RecyclerView;

import com.milania.utils.paginate.recycler.RecyclerPaginator;

/**
 * 分页器
 */
public abstract class Paginator {

    /**
     * -----------------------------------------
     *              Public API
     * -----------------------------------------
     */

    /**
     * 加载更多
     */
    public abstract void loadMore();

    /**
     * 设置是否还有更多数据可加载
     */
    public abstract void setHasMoreDataToLoad(boolean hasMoreDataToLoad);

    /**
     * 解绑，不再监听列表滚动
     */
    public abstract void unbind();


    /**
     * -----------------------------------------
     *              Builders
     * -----------------------------------------
     */
    /**
     * recyclerview构造
     *
     * @param recyclerView 列表
     * @param callback     callback
     * @return the impl
     */
    public static RecyclerPaginator.Impl create(RecyclerView recyclerView, PaginateCallback callback) {
        // Each call builds a fresh Impl for the given list and callback, and returns it as the
        // concrete type rather than Paginator.
        return new RecyclerPaginator.Impl(recyclerView, callback);
    }


    /**
     * 回调
     */
    public interface PaginateCallback {

        /**
         * 是否处于加载过程中
         *
         */
        boolean isLoading();

        /**
         * 是否还有更多数据加载
         *
         */
        boolean hasMoreData();

        /**
         * 加载更多回调
         */
        void onLoadMore();
    }
}
