/*
 * Shows one line of text and hides it five seconds later through a main-thread post. A pause
 * event, which arrives once the view observes a lifecycle, cancels the pending hide and hides the
 * tip at once.
 */
package com.dorsavex.module.live.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorsavex.modules.yit_live.R

/**
 * A short tip over the live room (the room's notice): it shows for five seconds and goes when the
 * room pauses.
 */
class LiveTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Holds only this view's hide post, so clearing it with null affects nothing else.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val tvContent: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.yit_live_wgt_tip, this, true)
        tvContent = findViewById(R.id.tv_tip_content)
        visibility = View.GONE
    }

    /**
     * A blank tip shows nothing.
     */
    fun show(tip: String?) {
        if (tip.isNullOrBlank()) return
        // Dropping the earlier hide gives each new tip its full five seconds; with tip A at 0 s
        // and tip B at 3 s, the view hides at 8 s, not 5 s.
        mainHandler.removeCallbacksAndMessages(null)
        tvContent.text = tip
        visibility = View.VISIBLE
        mainHandler.postDelayed({ visibility = View.GONE }, 5000)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Hides now rather than waiting for the removed post, so a paused room shows no stale tip.
        mainHandler.removeCallbacksAndMessages(null)
        visibility = View.GONE
    }
}
