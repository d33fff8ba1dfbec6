/*
 * A centred, small text toggle whose label says which way the list of schedules will change when
 * it is tapped.
 */
package com.dorsavex.auction.modules.channel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.milania.common.tuple.AppColors

/**
 * The toggle under a card's schedules: all of them, or the first only.
 */
class AuctionChannelActivityCardExpandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        textSize = 12f
        setTextColor(AppColors.subtitleText)
    }

    fun bindExpanded(isExpanded: Boolean) {
        // When expanded, the label offers to collapse; otherwise it offers to show every schedule.
        text = if (isExpanded) "收起" else "展开全部场次"
    }
}
