/*
 * A fixed text view shown in the feed's place when the feed has no lots, centred across and set
 * 60dp down from the top.
 */
package com.dorsavex.auction.modules.channel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.milania.common.tuple.AppColors
import com.milania.common.utils.DensityUtils

/**
 * Shown in place of the lot feed when it has no lots.
 */
class AuctionChannelEmptyFeedItemsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(0, DensityUtils.dipToPx(60f), 0, 0)
        setTextColor(AppColors.subtitleText)
        text = "暂无拍品"
    }
}
