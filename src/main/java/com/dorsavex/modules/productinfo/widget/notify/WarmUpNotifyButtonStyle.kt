/*
 * Styles a warm-up reminder button from the activity's notify info. applyNotifyStyle picks one of
 * three states: already set, can still be set, or too close to the start. It sets the background,
 * text colour and text on the view, then stores the clickable flag in canNotifyClick for callers
 * to read afterwards.
 */
package com.dorsavex.modules.productinfo.widget.notify

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ActivityNoticeNotifyInfo
import com.dorsavex.modules.productinfo.R

class WarmUpNotifyButtonStyle {

    /**
     * Reflects only the most recent applyNotifyStyle call and is true before any call.
     */
    var canNotifyClick: Boolean = true
        private set

    fun applyNotifyStyle(
        tvWarmUpNotify: AppCompatTextView,
        notifyInfo: Api_NodePRODUCT_ActivityNoticeNotifyInfo
    ): String {
        val context = tvWarmUpNotify.context
        var notifyText = ""
        // A null hasSetNotify counts as not set and goes on to the time check.
        if (notifyInfo.hasSetNotify == true) {
            tvWarmUpNotify.setBackgroundResource(R.drawable.bg_warmup_notified)
            tvWarmUpNotify.setTextColor(ContextCompat.getColor(context, R.color.white))
            notifyText = "已设提醒"
            canNotifyClick = true
        } else {
            val currentTime = System.currentTimeMillis()
            // A missing start time becomes 0, so the difference is negative and the button falls
            // into the not-clickable branch.
            val startTime = notifyInfo.startTime?.time ?: 0L
            // a reminder can only be set more than 10 minutes before the start
            if (startTime - currentTime > 10 * 60 * 1000) {
                tvWarmUpNotify.setBackgroundResource(R.drawable.bg_warmup_notify)
                tvWarmUpNotify.setTextColor(ContextCompat.getColor(context, R.color.white))
                notifyText = "提醒"
                canNotifyClick = true
            } else {
                tvWarmUpNotify.setBackgroundResource(R.drawable.bg_warmup_no_notify)
                tvWarmUpNotify.setTextColor(ContextCompat.getColor(context, R.color.color_58B38E))
                notifyText = "即将开始"
                canNotifyClick = false
            }
        }
        tvWarmUpNotify.text = notifyText
        return notifyText
    }
}
