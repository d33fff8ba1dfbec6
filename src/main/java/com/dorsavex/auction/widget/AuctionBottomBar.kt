package com.dorsavex.auction.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.Date

/**
 * The bottom bar of the auction pages. Its data says how many have set a reminder, whether the
 * user has, and when the auction is expected.
 */
open class AuctionBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    open class BottomBarData(var count: Int, var hasReminders: Boolean, var expectedDate: Date?)
}
