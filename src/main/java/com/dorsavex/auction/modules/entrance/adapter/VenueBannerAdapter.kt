/*
 * Holds a horizontal RecyclerView in one vlayout row, and its inner Pages adapter shows one banner
 * per page. The banner list is fixed at construction, and binding the outer row only asks the
 * inner adapter to redraw. Each page bind reports its position to
 * FilterChangeCallback.onCountChanged. A tap reports the position and URLs before navigating.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo_AuctionBanner
import com.milania.common.image.ImageLoader
import com.milania.common.utils.DensityUtils
import com.milania.navigator.Navigator

/**
 * The venue's banners, one page each, swiped sideways; tapping one opens its target.
 */
class VenueBannerAdapter(
    private val banners: List<Api_NodeAUCTIONCLIENT_AuctionActivityBaseInfo_AuctionBanner>,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: FilterChangeCallback
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val pager = RecyclerView(parent.context)
        pager.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        // Makes a swipe come to rest on a whole page instead of between two banners.
        PagerSnapHelper().attachToRecyclerView(pager)
        // Fixed 120dp height, and each page fills it.
        pager.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(120f))
        pager.adapter = Pages()
        return object : RecyclerView.ViewHolder(pager) {}
    }

    /**
     * The pager is built once per holder; rebinding only refreshes its pages.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as RecyclerView).adapter?.notifyDataSetChanged()
    }

    /**
     * Always one row, so the pager keeps its 120dp even with no banners.
     */
    override fun getItemCount(): Int = 1

    private inner class Pages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // Each page takes the pager's measured width, so one banner fills a page. Before
            // layout, when the width is 0, MATCH_PARENT is used instead.
            image.layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val banner = banners[position]
            ImageLoader.loadImageDefault(holder.itemView as ImageView, banner.mediaUrl)
            // Runs on every page bind, including when a page scrolls back into view, so the
            // callback can get the same position more than once.
            callback.onCountChanged(position)
            // The callback always runs first; navigation follows only when targetUrl is non-empty.
            holder.itemView.setOnClickListener { v ->
                callback.onFilterChanged(position, banner.mediaUrl, banner.targetUrl)
                if (!banner.targetUrl.isNullOrEmpty()) Navigator.newRequest(banner.targetUrl).navigate(v.context)
            }
        }

        override fun getItemCount(): Int = banners.size
    }
}
