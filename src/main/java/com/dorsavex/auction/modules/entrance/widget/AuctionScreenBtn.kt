/*
 * Shows either a number or an icon in the same spot: setData with a positive count shows the
 * number, and zero or less shows the icon.
 */
package com.dorsavex.auction.modules.entrance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionItemVenueScreenBtnBinding

class AuctionScreenBtn @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding: YitAuctionItemVenueScreenBtnBinding

    init {
        // inflate attaches the layout under this view, so the binding is bound to this view
        // itself.
        inflate(context, R.layout.yit_auction_item_venue_screen_btn, this)
        binding = YitAuctionItemVenueScreenBtnBinding.bind(this)
    }

    fun setData(num: Int) {
        if (num > 0) {
            // INVISIBLE keeps the hidden view's space, so the button's size stays the same in both
            // modes.
            binding.screenIcon.visibility = View.INVISIBLE
            binding.screenNum.visibility = View.VISIBLE
            binding.screenNum.text = num.toString()
        } else {
            binding.screenNum.visibility = View.INVISIBLE
            binding.screenIcon.visibility = View.VISIBLE
        }
    }
}
