/*
 * A text view that shows a schedule's name next to a live countdown, ticking once a second with a
 * CountDownTimer. bindData picks the colour, label and end text from whether the activity is in
 * progress, and from whether it is a live auction before it starts. Because the view is rebound,
 * each bind cancels the earlier timer, and detaching cancels it as well.
 */
package com.dorsavex.auction.modules.channel.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionActivityInfo_ScheduleBriefInfoNodeV2
import com.milania.common.tuple.AppColors
import com.milania.common.widgets.countdown.CountDownTime

/**
 * A schedule's name and the time left: to its end while the activity is bidding, to its start
 * before. It ticks each second and turns to the next state at zero.
 */
class AuctionChannelActivityCardCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null

    init {
        textSize = 12f
    }

    fun bindData(isLiveAuction: Boolean, isInProgress: Boolean,
                 info: Api_NodeAUCTIONCLIENT_AuctionActivityInfoCardV3,
                 scheduleInfo: Api_NodeAUCTIONCLIENT_AuctionActivityInfo_ScheduleBriefInfoNodeV2) {
        // The view is reused across cards, so the old timer is stopped first; otherwise two timers
        // would write the text in turn.
        timer?.cancel()
        setTextColor(if (isInProgress) AppColors.auctionOngoing else AppColors.auctionPreview)
        // Falls back to the activity's name, then to an empty name.
        val name = scheduleInfo.scheduleName ?: info.amActivityName ?: ""
        val label = if (isInProgress) "距结束" else if (isLiveAuction) "距直播开拍" else "距开拍"
        // When a running schedule reaches zero it has ended; when an upcoming one reaches zero,
        // bidding has begun.
        val ended = if (isInProgress) "已结束" else "竞拍中"
        // A countdown that is already zero or less shows the end text at once and starts no timer.
        if (scheduleInfo.countdown <= 0) {
            text = "$name $ended"
            return
        }
        // The first value is shown now, because CountDownTimer's first tick is not immediate.
        show(name, label, scheduleInfo.countdown)
        // countdown is taken as milliseconds, with one tick every 1000 ms.
        timer = object : CountDownTimer(scheduleInfo.countdown, 1000) {
            override fun onTick(millisUntilFinished: Long) = show(name, label, millisUntilFinished)
            override fun onFinish() {
                text = "$name $ended"
            }
        }.start()
    }

    private fun show(name: String, label: String, millis: Long) {
        val time = CountDownTime.fromMillis(millis, true, false)
        // Each field is padded to two digits, so 1 hour, 2 minutes and 5 seconds read "01:02:05".
        text = String.format("%s %s %02d:%02d:%02d", name, label, time.hours, time.minutes, time.seconds)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks once the view leaves the window; a later bindData starts a new timer.
        timer?.cancel()
    }
}
