/*
 * Lays out the auction pages' bottom bar from an inflated layout that has a left area of icon
 * views and a right area of buttons. addOperationView sorts each added view into one of the two
 * areas by its type, and subclasses wrap right-hand buttons in cards with buildCard. The bar
 * creates an auction channel icon, a hidden custom icon and an operation button, ready for a page
 * to add.
 */
package com.dorsavex.auction.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionViewBottomOperationBinding
import com.milania.common.widgets.OperationButtonView
import com.milania.utils.DisplayUtils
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

    /**
     * All fields are mutable and the class is open to subclasses; expectedDate may be null.
     */
    open class BottomBarData(var count: Int, var hasReminders: Boolean, var expectedDate: Date?)

    /** Told the remind button's text each time it is set. */
    interface RemindBtnAnalysisCallback {
        fun onRemindBtnTextChanged(text: String)
    }

    /** Icons on the left, buttons on the right. */
    protected val bottomOperationBinding =
        YitAuctionViewBottomOperationBinding.inflate(LayoutInflater.from(context), this, true)

    /** Opens the auction channel. */
    val auctionChannelEntranceOperationIcon = AuctionOperationIconView(context).apply {
        setupWithIconRes("", R.color.color_666666, "拍卖", 0)
    }

    /** An icon a page may set up; hidden until then. */
    val customOperationIcon = AuctionOperationIconView(context).apply { visibility = View.GONE }

    val operationBtn = OperationButtonView(context)

    var remindBtnAnalysisCallback: RemindBtnAnalysisCallback? = null

    /**
     * Reads the custom icon's own selected state; nothing here sets it.
     */
    fun isCustomIconSelected(): Boolean = customOperationIcon.isSelected

    /** Icons share the left part equally; anything else goes to the buttons on the right. */
    fun addOperationView(view: View) {
        if (view is AuctionOperationIconView) {
            // Zero width with weight 1 splits the left part evenly, so three icons each get a
            // third.
            bottomOperationBinding.leftLayout.addView(view, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        } else {
            // Buttons keep their own width and line up in the order they are added.
            bottomOperationBinding.rightButtons.addView(view, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
    }

    /** A button of the right part in a flat card with rounded corners. */
    protected fun buildCard(content: View): CardView = CardView(context).apply {
        radius = DisplayUtils.dpToPx(4f).toFloat()
        // No elevation, so the card draws no shadow around its content.
        cardElevation = 0f
        addView(content)
    }
}
