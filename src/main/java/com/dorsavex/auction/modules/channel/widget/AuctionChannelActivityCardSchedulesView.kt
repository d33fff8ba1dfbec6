/*
 * Builds one thumbnail per lot into a single horizontal LinearLayout inside the scroll view. It
 * reports each lot as exposed while it binds, and on a throttled tap it reports the click and then
 * opens the lot's detail page.
 */
package com.dorsavex.auction.modules.channel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2
import com.milania.common.image.ImageLoader
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils

/**
 * A schedule's lots in a row that scrolls sideways; a tap opens the lot's detail.
 */
class AuctionChannelActivityCardSchedulesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        HorizontalScrollView(context, attrs) {

    /**
     * The only child of the scroll view, since a HorizontalScrollView holds one child; all the
     * thumbnails go into it.
     */
    private val row = LinearLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    fun bindSchedules(activityId: Int, lots: List<Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2>,
                      callback: AuctionChannelActivityCardSchedulesCallback) {
        // Rebinding clears the earlier thumbnails so that lots from a reused view don't pile up.
        row.removeAllViews()
        // Each thumbnail is an 80dp square with 6dp after it, the last one included.
        val size = DensityUtils.dipToPx(80f)
        lots.forEachIndexed { position, lot ->
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = DensityUtils.dipToPx(6f) }
                contentDescription = lot.recommendedReason
            }
            ImageLoader.loadImageSafe(image, lot.thumbnailUrl)
            image.setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    // The click is reported before navigation, with the same index that the
                    // exposure used.
                    callback.onScheduleClicked(activityId, lot, position)
                    AuctionNavigator.openLotDetail(context, activityId, lot.spuId, lot.skuId)
                }
            })
            row.addView(image)
            // Exposure is reported for every lot at bind time, even those that are scrolled out of
            // sight, and again on every rebind.
            callback.onScheduleExposed(activityId, lot, position)
        }
    }
}
