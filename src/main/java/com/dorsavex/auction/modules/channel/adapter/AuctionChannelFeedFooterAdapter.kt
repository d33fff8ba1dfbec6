/*
 * Supplies the load-more footer for a vlayout DelegateAdapter feed. It always shows exactly one
 * BaseLoadMoreView row with view type 10, laid out by a SingleLayoutHelper. The hasMore flag is
 * pushed to the view on each bind.
 */
package com.dorsavex.auction.modules.channel.adapter

import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.milania.common.adapter.holder.RecyclerHolder
import com.milania.common.tuple.AppColors
import com.milania.common.widgets.smartrefresh.BaseLoadMoreView

/**
 * feed流Footer
 */
class AuctionChannelFeedFooterAdapter: DelegateAdapter.Adapter<RecyclerHolder>() {

    /**
     * This is read only in onBindViewHolder, so a change shows up only after the footer row is
     * bound again.
     */
    var hasMore = true
    /**
     * This is read once, when the layout helper is created, so it must be set before
     * onCreateLayoutHelper runs to take effect.
     */
    var backgroundColor: Int = AppColors.pageBackground

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper().also {
            it.setBgColor(backgroundColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        return RecyclerHolder.from(BaseLoadMoreView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val footerView = holder.getItemView() as BaseLoadMoreView
        footerView.setHasMore(hasMore)
    }

    /**
     * There is always one row, even when hasMore is false, so the footer stays visible to show its
     * end state.
     */
    override fun getItemCount(): Int { return 1 }

    // view type of the load-more footer
    override fun getItemViewType(position: Int): Int { return 10 }

}
