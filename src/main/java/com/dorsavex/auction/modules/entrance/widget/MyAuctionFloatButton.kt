/*
 * A 48dp-wide floating button that shows the user's auction entry and, when the session is logged
 * in and a code is given, a count and code badge. The constructor inflates the layout into this
 * view and caches the child views. updateAuctionState then switches background, visibility and
 * sizes between the two states and records which one was applied, readable through isBidding.
 */
package com.dorsavex.auction.modules.entrance.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.milania.common.base.app.AppSession
import com.milania.common.utils.DensityUtils
import com.milania.common.widgets.RectangleLayout
import com.milania.common.widgets.YitRelativeLayout
import com.milania.utils.DisplayUtils

class MyAuctionFloatButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : YitRelativeLayout(context, attrs, defStyleAttr) {

    private var myAuctionText: TextView
    private var countText: TextView
    private var codeText: TextView
    private var codeLayout: RectangleLayout
    // 背景切换范围
    private var tipBackgroundLayout: ViewGroup
    private var tipLayout: ViewGroup
    /**
     * Holds which branch updateAuctionState took last; it stays false until the first call.
     */
    private var hasBidding = false

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.yit_auction_layout_auction_my_auction_float_btn, this, true)
        // This is a default of 48dp wide with wrapped height; a parent that sets its own layout
        // params replaces it.
        layoutParams = ViewGroup.LayoutParams(DensityUtils.dipToPx(48f), ViewGroup.LayoutParams.WRAP_CONTENT)
        countText = findViewById(R.id.tv_my_auction_count)
        codeText = findViewById(R.id.tv_my_auction_code)
        codeLayout = findViewById(R.id.rl_my_auction_code)
        // Both fields look up the same id, so the background change and the size change land on
        // one view.
        tipBackgroundLayout = findViewById(R.id.cl_float_mine_tip)
        tipLayout = findViewById(R.id.cl_float_mine_tip)
        myAuctionText = findViewById(R.id.tv_my_auction)
    }

    fun isBidding():Boolean {
        return hasBidding
    }
    fun updateAuctionState(code: String?, count: Int) {
        countText.text = count.toString()
        // A null code becomes the text "null", but TextUtils.isEmpty(null) is true, so the else
        // branch then hides the code views.
        codeText.text = code.toString()

        // The badge state needs both conditions; a logged-in user with an empty code gets the
        // plain 48x48dp button.
        if (AppSession.getInstance().isLoggedIn() && !TextUtils.isEmpty(code)) {
            tipBackgroundLayout.background = ContextCompat.getDrawable(context, R.drawable.yit_auction_bg_my_auction_btn_with_bidding_number)
            countText.visibility = View.VISIBLE
            codeText.visibility = View.VISIBLE
            codeLayout.visibility = View.VISIBLE
            var params = tipLayout.layoutParams as ViewGroup.LayoutParams
            params.width = DisplayUtils.dpToPx(48f)
            // The badge state is 45.5dp tall, against 48dp in the plain state, with the width at
            // 48dp in both.
            params.height = DisplayUtils.dpToPx(45.5f)
            tipLayout.layoutParams = params

            var params1 = codeLayout.layoutParams as ViewGroup.LayoutParams
            params1.width = DisplayUtils.dpToPx(48f)
            codeLayout.layoutParams = params1
            hasBidding = true
        } else {
            tipBackgroundLayout.background = ContextCompat.getDrawable(context, R.drawable.yit_auction_bg_auction_not_login)
            countText.visibility = View.GONE
            codeText.visibility = View.GONE
            codeLayout.visibility = View.GONE
            var params = tipLayout.layoutParams as ViewGroup.LayoutParams
            params.width = DisplayUtils.dpToPx(48f)
            params.height = DisplayUtils.dpToPx(48f)
            tipLayout.layoutParams = params

            var params1 = codeLayout.layoutParams as ViewGroup.LayoutParams
            params1.width = DisplayUtils.dpToPx(48f)
            codeLayout.layoutParams = params1
            hasBidding = false
        }
        // This runs after either branch and decides the count view on its own. For example, logged
        // out with count 3, the else branch hides the count, and here it is shown again with "3";
        // logged in with count 0, it is hidden.
        if (count==0) {
            countText.visibility = View.GONE

        } else {
            countText.visibility = View.VISIBLE
            countText.text = count.toString()
        }
    }
}
