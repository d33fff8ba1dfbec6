/*
 * Two callbacks: one refreshes a list, the other loads further items.
 */
package com.dorsavex.lib.modules.mine.order.adapter

interface ListRefreshListener {

    fun onRefresh()

    fun onLoadMore()
}
