/*
 * Shows a 48dp floating button that loads the user's brief auction info for one auction and
 * session, then shows or hides itself based on the result. configure must run before
 * loadMyAuctionInfo so the request uses the right ids and the callback exists. Until then the ids
 * are 0 and callback events are skipped. A non-null response goes through bindInfo, which sets the
 * badges and the bidding code and rebinds both click targets to that response. A null response or
 * a failure hides the view but keeps its space.
 */
package com.dorsavex.auction.modules.entrance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.deposit.facade.DepositFacadeV2
import com.dorsavex.auction.databinding.YitAuctionLayoutMyAuctionFloatingActionBtnBinding
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_MyAuctionBriefInfo
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.base.app.AppSession
import com.milania.common.login.LoginCallbackHolder
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.DensityUtils
import com.milania.navigator.Navigator

class MyAuctionFloatingActionBtn @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views straight into this
     * LinearLayout.
     */
    private val binding = YitAuctionLayoutMyAuctionFloatingActionBtnBinding
        .inflate(LayoutInflater.from(context), this)
    /**
     * Both ids stay 0 until configure sets them, and loadMyAuctionInfo sends them as they are.
     */
    private var auctionId = 0
    private var sessionId = 0
    private var showBiddingCode = false
    private var callback: MyAuctionFloatingActionBtnSACallback? = null

    init {
        orientation = VERTICAL
        // Sets the view's own size to 48dp wide and as tall as its content.
        layoutParams = LayoutParams(DensityUtils.dipToPx(48f), LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.yit_auction_bg_my_auction_floating_action_btn)
    }

    private fun hide() {
        // INVISIBLE keeps the button's layout space, and it makes the next successful bindInfo
        // report onShow and onExposure again.
        visibility = INVISIBLE
    }

    private fun bindInfo(info: Api_AUCTIONCLIENT_MyAuctionBriefInfo) {
        // The callback hears onShow and onExposure only when the button goes from hidden to shown,
        // so repeated loads while it is visible report nothing.
        if (visibility != View.VISIBLE) {
            callback?.onShow()
            callback?.onExposure()
        }
        visibility = VISIBLE
        val biddingCode = info.biddingNumber
        // The code appears only when all three hold: the user is logged in, the number is not null
        // or empty, and configure enabled it.
        if (AppSession.getInstance().isLoggedIn && !biddingCode.isNullOrEmpty() && showBiddingCode) {
            binding.groupMyAuctionCode.visibility = VISIBLE
            binding.tvMyAuctionCode.text = biddingCode
        } else {
            binding.groupMyAuctionCode.visibility = GONE
        }

        // Any count of 1 or more shows the unpaid dot, and 0 hides it.
        if (info.unPaidLotOrderCount >= 1) {
            binding.cvMyAuctionUnread.visibility = View.VISIBLE
        } else {
            binding.cvMyAuctionUnread.visibility = View.GONE
        }

        // The deposit dot tracks whether the notice tip has any text.
        binding.cvMyDepositUnread.visibility =
            if (info.noticeTip.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The listeners are replaced on every bind, so a click always acts on the most recent
        // response.
        binding.clMyAuction.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                onMyAuctionClick(info)
            }
        })
        binding.clMyDeposit.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                openMyAccount(info)
            }
        })
    }

    fun loadMyAuctionInfo() {
        DepositFacadeV2.getMyAuctionAccount(auctionId, sessionId,
            object : FacadeCallback<Api_AUCTIONCLIENT_MyAuctionBriefInfo>() {
                override fun onSuccess(info: Api_AUCTIONCLIENT_MyAuctionBriefInfo?) {
                    super.onSuccess(info)
                    if (info == null) {
                        hide()
                    } else {
                        bindInfo(info)
                    }
                }

                override fun onFailed(msg: SimpleMsg?) {
                    super.onFailed(msg)
                    hide()
                }
            })
    }

    /**
     * Reports the click first, then opens the account URL from the last bound response.
     */
    private fun openMyAccount(info: Api_AUCTIONCLIENT_MyAuctionBriefInfo) {
        callback?.onAccountClick()
        Navigator.open(context, info.myAccountUrl)
    }

    /**
     * Reads the current view state, so it returns false before any successful load and after a
     * bind that hid the code.
     */
    fun isBiddingCodeShown(): Boolean = binding.groupMyAuctionCode.visibility == View.VISIBLE

    fun configure(auctionId: Int, sessionId: Int, showBiddingCode: Boolean, callback: MyAuctionFloatingActionBtnSACallback) {
        this.auctionId = auctionId
        this.sessionId = sessionId
        this.showBiddingCode = showBiddingCode
        this.callback = callback
    }

    /**
     * The click is reported before the login check. A logged-out user goes through login first. On
     * success the URL from the response opens, and on failure nothing else happens.
     */
    private fun onMyAuctionClick(info: Api_AUCTIONCLIENT_MyAuctionBriefInfo) {
        callback?.onMyAuctionClick()
        if (AppSession.getInstance().isLoggedIn) {
            AuctionNavigator.openMineAuctions(context)
        } else {
            AuctionNavigator.navigate(context, null, object : LoginCallbackHolder.LoginListener {
                override fun onResult(success: Boolean) {
                    if (!success) return
                    Navigator.newRequest(info.myAuctionUrl).navigate(context)
                }
            })
        }
    }
}
