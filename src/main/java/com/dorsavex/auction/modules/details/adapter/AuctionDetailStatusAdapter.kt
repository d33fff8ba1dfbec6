/*
 * Maps the lot's bid state to a label. For a lot that is bidding or not yet started and has time
 * left, it also runs a one-second countdown that rewrites the label. When the countdown ends, it
 * asks the bottom-bar listener to refresh with the model's server time. Only one timer lives at a
 * time: each bind cancels the previous one before deciding whether to start another, and a new
 * model redraws and so restarts it.
 */
package com.dorsavex.auction.modules.details.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.dorsavex.auction.AuctionStatus
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.info.AuctionDetailModel
import com.dorsavex.auction.modules.details.widget.BottomBarListener

/**
 * The lot's state and, while it is on sale or waits for its start, the time left; when that time
 * runs out the bottom bar is refreshed.
 */
class AuctionDetailStatusAdapter(
    private var details: AuctionDetailModel,
    private var listener: BottomBarListener,
) : BaseAuctionAdapter() {
    /**
     * The running countdown, kept so the next bind can cancel it.
     */
    private var timer: CountDownTimer? = null

    fun setAuctionDetail(details: AuctionDetailModel) {
        this.details = details
        notifyDataSetChanged()
    }

    fun setAuctionDetailStatusCountDownListener(listener: BottomBarListener) {
        this.listener = listener
    }

    override fun viewId(): Int = R.id.tv_lot_detail_status

    override fun bind(view: View, position: Int) {
        val text = view as TextView
        // Cancelling first keeps two timers from writing to the same view when the item is
        // rebound.
        timer?.cancel()
        val state = when {
            AuctionStatus.isBidding(details.bidState) -> "竞拍中"
            AuctionStatus.isInit(details.bidState) -> "即将开拍"
            else -> "已结束"
        }
        text.text = state
        // Milliseconds left; zero or less skips the countdown and leaves the plain state label.
        val left = details.expectEndTimeCountdown
        if (left > 0 && (AuctionStatus.isBidding(details.bidState) || AuctionStatus.isInit(details.bidState))) {
            text.text = "$state 剩余${format(left)}"
            timer = object : CountDownTimer(left, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    text.text = "$state 剩余${format(millisUntilFinished)}"
                }

                override fun onFinish() {
                    // Reads the model and listener held when the timer ends, not the ones from
                    // when it started.
                    listener.refreshBottomBar(details.serverTime)
                }
            }.start()
        }
    }

    /**
     * Truncates to whole seconds and splits them into hours, minutes and seconds: 3,725,500 ms
     * gives 3725 s, shown as 01:02:05. Hours do not wrap, so 100 hours shows as 100:00:00.
     */
    private fun format(millis: Long): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
