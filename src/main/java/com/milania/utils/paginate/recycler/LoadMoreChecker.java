/*
 * Answers whether an adapter position holds the load-more item; LoadMoreWrapper implements it.
 */
package com.milania.utils.paginate.recycler;

/**
 * 判断某个位置是否是加载更多条目
 */
interface LoadMoreChecker {

    boolean isLoadMore(int position);
}
