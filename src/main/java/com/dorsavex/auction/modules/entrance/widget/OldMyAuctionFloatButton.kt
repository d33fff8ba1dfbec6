/*
 * Builds an older floating my-auction button from a layout resource and redraws it on each call to
 * updateAuctionInfo. A logged-in user with a non-empty bidding number gets the bidding-number
 * background, a visible code and a tip area 45.5dp tall. Otherwise the button gets the
 * not-logged-in background, the code is hidden and the tip area is 48dp square. A final check on
 * the count then decides on its own whether the count shows.
 */
package com.dorsavex.auction.modules.entrance.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.milania.common.base.app.AppSession
import com.milania.common.utils.DensityUtils
import com.milania.common.widgets.RectangleLayout
import com.milania.utils.DisplayUtils

class OldMyAuctionFloatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var countView: TextView
    private lateinit var codeView: TextView
    private lateinit var codeLayout: RectangleLayout
    private lateinit var tipBackground: ViewGroup
    private lateinit var tipLayout: ViewGroup
    private lateinit var myAuctionView: TextView

    init {
        // attachToRoot is true, so the inflated children become children of this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.yit_auction_layout_auction_my_auction_float_btn, this, true)
        layoutParams = ViewGroup.LayoutParams(DensityUtils.dipToPx(48f), ViewGroup.LayoutParams.WRAP_CONTENT)
        countView = findViewById(R.id.tv_my_auction_count)
        codeView = findViewById(R.id.tv_my_auction_code)
        codeLayout = findViewById(R.id.rl_my_auction_code)
        // Both fields come from the same id, so the background and size changes below land on the
        // same view.
        tipBackground = findViewById(R.id.cl_float_mine_tip)
        tipLayout = findViewById(R.id.cl_float_mine_tip)
        myAuctionView = findViewById(R.id.tv_my_auction)
    }

    fun updateAuctionInfo(biddingNumber: String?, count: Int) {
        countView.text = count.toString()
        // A null number becomes the text "null", but the branch below hides codeView in that case.
        codeView.text = biddingNumber.toString()
        if (AppSession.getInstance().isLoggedIn && !TextUtils.isEmpty(biddingNumber)) {
            tipBackground.background =  ContextCompat.getDrawable(context, R.drawable.yit_auction_bg_my_auction_btn_with_bidding_number)
            countView.visibility = View.VISIBLE
            codeView.visibility = View.VISIBLE
            codeLayout.visibility = View.VISIBLE

            // Both branches set the same width, so only the tip area's height differs between the
            // two states.
            val chl = tipLayout.layoutParams as ViewGroup.LayoutParams
            chl.width = DisplayUtils.dpToPx(48f)
            chl.height = DisplayUtils.dpToPx(45.5f)
            tipLayout.layoutParams = chl
            val clParams = codeLayout.layoutParams as ViewGroup.LayoutParams
            clParams.width = DisplayUtils.dpToPx(48f)
            codeLayout.layoutParams = clParams
        } else {
            tipBackground.background = ContextCompat.getDrawable(context, R.drawable.yit_auction_bg_auction_not_login)
            countView.visibility = View.GONE
            codeView.visibility = View.GONE
            codeLayout.visibility = View.GONE

            val chl = tipLayout.layoutParams as ViewGroup.LayoutParams
            chl.width = DisplayUtils.dpToPx(48f)
            chl.height = DisplayUtils.dpToPx(48f)
            tipLayout.layoutParams = chl
            val clParams = codeLayout.layoutParams as ViewGroup.LayoutParams
            clParams.width = DisplayUtils.dpToPx(48f)
            codeLayout.layoutParams = clParams
        }
        // This check runs after the branch, so it overrides count visibility either way. For
        // example, a logged-out user with count 3 still sees "3", and a logged-in user with count
        // 0 sees no count.
        if (count == 0) {
            countView.visibility = View.GONE
        } else {
            countView.visibility = View.VISIBLE
            countView.text = count.toString()
        }
    }
}
