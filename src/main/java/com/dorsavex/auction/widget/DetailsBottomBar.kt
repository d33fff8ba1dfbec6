/*
 * Bottom bar for an auction detail page, built on AuctionBottomBar. The constructor adds four
 * operation views in order (channel entrance, custom icon, follow icon, main button) and routes
 * their clicks to the listener given through setListener. setDetails stores the latest details and
 * then restyles the main button from the auction state and the follow icon from the reminder flag.
 * setHideReminderForce hides the follow icon and freezes its title and styling until it is
 * cleared.
 */
package com.dorsavex.auction.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorsavex.auction.R
import com.milania.common.utils.ClickThrottleListener
import com.milania.utils.Logger
import java.util.Date

class DetailsBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AuctionBottomBar(context, attrs, defStyle) {
    private var listener: DetailBottomBarListener? = null
    private var auctionDetails: AuctionDetails? = null
    /**
     * While true, updateFollowState returns early, so the follow icon keeps whatever title and
     * styling it last had.
     */
    private var reminderForced = false
    val followOperationIcon: AuctionOperationIconView

    init {
        followOperationIcon = AuctionOperationIconView(context)
        followOperationIcon.setupWithImage(R.drawable.ic_unfollow, "关注", 0)
        addOperationView(auctionChannelEntranceOperationIcon)
        // Only the channel entrance click goes through ClickThrottleListener; the other three
        // views use plain listeners.
        auctionChannelEntranceOperationIcon.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                val bottomBarListener = listener //界面点击的回调
                bottomBarListener?.onChannelEntranceClick()
            }
        })
        addOperationView(customOperationIcon)
        customOperationIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the custom icon's selection state as read at click time.
                listener?.onCustomIconClick(isCustomIconSelected())
            }
        })
        addOperationView(followOperationIcon)
        followOperationIcon.setOnClickListener(View.OnClickListener {
            val bottomBarListener = listener
            bottomBarListener?.onFollowClick()
        })
        addOperationView(operationBtn)
        operationBtn.setOnClickListener {
            val details = auctionDetails
            // Clicks before the first setDetails call do nothing, because no details are stored
            // yet.
            if (details != null && details.auctionState != null) {
                val bottomBarListener = listener
                bottomBarListener?.onOperationBtnClick(details.auctionState)
            }
        }
    }

    fun setHideReminderForce(hide: Boolean) {
        reminderForced = hide
        if (hide) {
            followOperationIcon.setVisibility(View.GONE)
        } else {
            // Showing the icon again does not refresh its title; the next updateFollowState call
            // does.
            followOperationIcon.setVisibility(View.VISIBLE)
        }
    }

    fun setListener(listener: DetailBottomBarListener) {
        this.listener = listener
    }

    fun setDetails(details: AuctionDetails, animate: Boolean) {
        auctionDetails = details
        updateOperationBtn(details)
        updateFollowState(details, animate)
    }

    @JvmOverloads
    fun updateFollowState(details: AuctionDetails, animate: Boolean = false) {
        if (reminderForced) {
            return
        }
        val text = buildFollowText(details, animate)
        followOperationIcon.setTitle(text)
        // The base class callback gets the new title, for example "已关注" when hasReminders is true.
        val callback = remindBtnAnalysisCallback
        callback?.onRemindBtnTextChanged(text)
    }

    private fun buildFollowText(details: AuctionDetails, animate: Boolean): String {
        var text: String
        if (details.hasReminders) {
            // The animate flag only matters in the followed state; it adds the Lottie raw resource
            // to the followed icon.
            if (animate) {
                followOperationIcon.setIconImage(R.drawable.ic_followed, R.raw.lottie_auction_follow)
            } else {
                followOperationIcon.setIconImage(R.drawable.ic_followed)
            }
            followOperationIcon.setTitleColorRes(R.color.color_C13B38)
            text = "已关注"
        } else {
            followOperationIcon.setIconImage(R.drawable.ic_unfollow)
            followOperationIcon.setTitleColorRes(R.color.color_666666)
            text = "关注"
        }
        return text
    }

    private fun updateOperationBtn(details: AuctionDetails) {
        Logger.logDebug("DetailsBottomBar", "mAuctionDetails auctionState" + details.auctionState)
        // Any state other than the three listed leaves the button's color and text as the previous
        // call set them.
        when (details.auctionState) {
            "INIT" -> {
                operationBtn.setButtonColor(R.color.color_7bb49d)
                operationBtn.setButtonText("等待出价", "")
            }
            "FINISHED" -> {
                operationBtn.setButtonColor(R.color.color_cccccc)
                operationBtn.setButtonText(context.getString(R.string.yit_auction_result_state_pass), "")
            }
            "BIDDING" -> {
                operationBtn.setButtonColor(R.color.color_C13B38)
                operationBtn.setButtonText("出价", "")
            }
            else -> {
            }
        }
    }

    /**
     * Countdown, reminder flag and version go to the base bar data; only auctionState is kept on
     * this class.
     */
    class AuctionDetails(var auctionState: String, countdown: Int, hasReminders: Boolean, version: Date?) : AuctionBottomBar.BottomBarData(countdown, hasReminders, version)

    interface DetailBottomBarListener {
        fun onChannelEntranceClick()
        fun onCustomIconClick(selected: Boolean)
        fun onOperationBtnClick(auctionState: String)
        fun onFollowClick()
    }
}
