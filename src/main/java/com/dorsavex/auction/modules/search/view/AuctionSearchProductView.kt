/*
 * Lays itself out in init: a 170dp cropped image above the name, price and state lines.
 * bindProduct fills those lines from one search product on every call and resets the click
 * listener, so a recycled view always opens the lot bound last. scene and sasMap are only stored
 * here, for callers to read.
 */
package com.dorsavex.auction.modules.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.AuctionStatus
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct
import com.milania.common.image.ImageLoader
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.NumberFormatUtils

/**
 * One auction lot of a result list: image, name, current price and bids, and its state. A tap
 * opens the lot's detail. A lot that isn't selectable (checked false) shows dimmed; showTip marks
 * it as outside the search's filter.
 */
class AuctionSearchProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    private val image = ImageView(context)
    private val name = TextView(context)
    private val price = TextView(context)
    private val state = TextView(context)
    /** Where the view shows: 1 search results, 3 a lot's detail. */
    var scene = 0
        private set
    /** Tracking properties of the list that shows the view. */
    var sasMap: Map<String, String?> = emptyMap()
        private set

    init {
        orientation = VERTICAL
        setBackgroundColor(AppColors.highlightBackground)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(170f)))
        name.maxLines = 2
        name.setTextColor(AppColors.titleText)
        addView(name)
        price.setTextColor(AppColors.auctionOngoing)
        addView(price)
        state.textSize = 11f
        state.setTextColor(AppColors.subtitleText)
        addView(state)
    }

    fun setScene(scene: Int) {
        this.scene = scene
    }

    fun setSasMap(map: Map<String, String?>) {
        sasMap = map
    }

    /**
     * Lets Java callers leave out showTip, which defaults to false.
     */
    @JvmOverloads
    fun bindProduct(product: Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct, checked: Boolean, showTip: Boolean = false) {
        ImageLoader.loadImageSafe(image, product.thumbnailUrl)
        name.text = product.productName
        // currentPrice is widened to Long and read as cents by formatCents.
        price.text = "当前价 ¥" + NumberFormatUtils.formatCents(product.currentPrice.toLong())
        // showTip takes priority over the auction state, so a lot outside the filter never shows
        // its bids; a state that is neither bidding nor init reads as ended.
        state.text = when {
            showTip -> "不在筛选范围内"
            // For example, 5 bids read 竞拍中 · 5次出价.
            AuctionStatus.isBidding(product.auctionState) -> "竞拍中 · ${product.bidCount}次出价"
            AuctionStatus.isInit(product.auctionState) -> "预展中"
            else -> "已结束"
        }
        // An unchecked lot is dimmed to half opacity but can still be tapped.
        alpha = if (checked) 1f else 0.5f
        setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // Opens the detail without the extra flag that the bidding row passes as true.
                AuctionNavigator.openLotDetail(context, product.amActivityId, product.spuId, product.skuId)
            }
        })
    }
}
