/*
 * Collects the model's video entries followed by its image entries into one list. On bind it
 * rebuilds a horizontally scrolling row with one centre-cropped ImageView per entry, sized from
 * the banner width given to bindData. Pictures load through the shared image loader. bindData is
 * the only way in: it replaces all state and redraws.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.info.AuctionDetailModel
import com.dorsavex.auction.modules.details.info.AuctionTagItem
import com.dorsavex.auction.modules.details.widget.BottomBarListener
import com.milania.common.image.ImageLoader

/**
 * The lot's banner: its videos' covers, then its images, side by side, each a square of the
 * banner's width.
 */
class ProductImageAdapter : BaseAuctionAdapter() {
    private var pageUrl: String? = null
    private var bannerWidth = 0
    private var items: List<AuctionTagItem> = emptyList()
    private var listener: BottomBarListener? = null

    fun bindData(
        pageUrl: String?, position: String?, bannerWidth: Int, depositTips: List<AuctionTagItem>?,
        auctionRules: List<AuctionTagItem>?, details: AuctionDetailModel, listener: BottomBarListener?,
    ) {
        this.pageUrl = pageUrl
        this.bannerWidth = bannerWidth
        // Null lists count as empty, so two videos and three images give five views with the
        // videos first; with neither, the row is empty.
        this.items = (details.videoInfos ?: emptyList()) + (details.imageInfos ?: emptyList())
        this.listener = listener
        notifyDataSetChanged()
    }

    /**
     * The row's id lets bind find it again inside the recycled scroll view.
     */
    override fun createView(parent: ViewGroup): View {
        val scroll = HorizontalScrollView(parent.context)
        scroll.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val row = LinearLayout(parent.context)
        row.id = R.id.ll_lot_detail_images
        scroll.addView(row)
        return scroll
    }

    override fun bind(view: View, position: Int) {
        val row = view.findViewById<LinearLayout>(R.id.ll_lot_detail_images)
        // Clearing first keeps a rebind from appending duplicate images.
        row.removeAllViews()
        for (item in items) {
            val image = ImageView(view.context)
            // Width and height both equal the banner width, so 1080 gives 1080 by 1080 squares.
            // The width is 0 until bindData runs.
            image.layoutParams = LinearLayout.LayoutParams(bannerWidth, bannerWidth)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.tag = item.srcUrl
            ImageLoader.loadImageDefault(image, item.srcUrl)
            row.addView(image)
        }
    }
}
