/*
 * Adapter for the channel's lot feed, laid out in a staggered grid. It shows one product view per
 * feed item plus a full-width footer that always sits after the last item. The item list, hasMore
 * and the load-more listener are all replaceable after construction. Binding the footer while
 * hasMore is true asks the listener for the next page, so paging is driven by the footer scrolling
 * into view.
 */
package com.dorsavex.auction.modules.channel.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorsavex.auction.modules.channel.viewmodel.AuctionChannelViewModel
import com.dorsavex.auction.modules.search.view.AuctionSearchProductView
import com.dorsavex.m.app.client.api.resp.Api_DynamicEntity
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct
import com.milania.common.adapter.holder.RecyclerHolder
import com.milania.common.widgets.smartrefresh.BaseLoadMoreView

/**
 * The channel's lot feed in two columns, with a footer row across both that shows whether more
 * pages follow. Binding the footer while more follow asks the listener for the next page.
 */
class AuctionChannelFeedAdapter(
    private val viewModel: AuctionChannelViewModel,
    feedItems: MutableList<Api_DynamicEntity>,
    private var hasMore: Boolean,
    private var loadMoreListener: AuctionChannelLoadMoreListener?
) : RecyclerView.Adapter<RecyclerHolder>() {

    /**
     * The setter replaces the list reference without notifying the adapter, so the caller must
     * notify it after swapping.
     */
    private var items: MutableList<Api_DynamicEntity> = feedItems
    val feedItems: MutableList<Api_DynamicEntity>
        get() = items

    fun setFeedItems(items: MutableList<Api_DynamicEntity>) {
        this.items = items
    }

    /**
     * This is read only when the footer is bound. A change shows up when the footer is next bound.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setOnAuctionChannelLoadMore(listener: AuctionChannelLoadMoreListener?) {
        loadMoreListener = listener
    }

    /**
     * There is always one extra row for the footer. For example, 4 items give 5 rows, with the
     * footer at position 4; an empty feed shows only the footer.
     */
    override fun getItemCount(): Int = feedItems.size + 1

    /**
     * The last position is the footer, and every other position is a lot.
     */
    override fun getItemViewType(position: Int): Int = if (position == feedItems.size) TYPE_FOOTER else TYPE_LOT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        if (viewType == TYPE_FOOTER) {
            return RecyclerHolder.from(BaseLoadMoreView(parent.context).apply {
                // isFullSpan makes the footer stretch across both columns instead of taking one
                // cell.
                layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply { isFullSpan = true }
            })
        }
        return RecyclerHolder.from(AuctionSearchProductView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        // Each time the footer is bound while hasMore is true, the listener is called again, so it
        // must ignore requests while a page is still loading.
        if (position == feedItems.size) {
            (holder.itemView as BaseLoadMoreView).setHasMore(hasMore)
            if (hasMore) {
                // The argument is true when items are already shown and false when the feed is
                // empty.
                loadMoreListener?.onLoadMore(feedItems.isNotEmpty())
            }
            return
        }
        // An entity that is not a BriefAuctionProduct makes the method return without binding that
        // row.
        val product = feedItems[position].entity as? Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct ?: return
        (holder.itemView as AuctionSearchProductView).apply {
            // The current sort type is passed along with the product view's map under
            // event_sort_type.
            setSasMap(mapOf("event_sort_type" to viewModel.sortType))
            bindProduct(product, true)
        }
    }

    companion object {
        /**
         * These are the view type ids for product rows and the footer, used by getItemViewType and
         * onCreateViewHolder.
         */
        private const val TYPE_LOT = 1
        private const val TYPE_FOOTER = 10
    }
}
