/*
 * Shows a follow card for the room's anchor through a delayed post on the main thread. setAnchor
 * and the resume event both go through schedule, which drops any pending post and starts a fresh
 * wait. The pause event and the close button drop the pending post and hide the card. Resume and
 * pause only arrive once the view is added as an observer of a lifecycle; until then resumed stays
 * false and setAnchor never schedules anything.
 */
package com.dorsavex.module.live.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_LiveRoomInfo_Anchor
import com.dorsavex.modules.yit_live.R
import com.milania.common.image.ImageLoader

/**
 * Recommends the room's anchor once the user has watched for [DELAY_MS] while the room is in the
 * foreground. Leaving the foreground hides the card and restarts the wait; once closed it stays
 * closed.
 */
class LiveFollowRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Carries only this view's pending show, so removeCallbacksAndMessages(null) clears exactly
     * that post and nothing else.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val ivHeader: ImageView
    private val tvName: TextView
    private var anchor: Api_NodeLIVEVIDEO_LiveRoomInfo_Anchor? = null
    /**
     * Set only by the close button and never reset, so schedule refuses every later wait for the
     * life of the view.
     */
    private var closed = false
    private var resumed = false

    init {
        LayoutInflater.from(context).inflate(R.layout.yit_live_wgt_follow_recommend, this, true)
        ivHeader = findViewById(R.id.iv_follow_recommend_header)
        tvName = findViewById(R.id.tv_follow_recommend_action)
        findViewById<View>(R.id.iv_follow_recommend_close).setOnClickListener {
            closed = true
            // The posted show does not check closed itself, so it has to be removed here or a card
            // closed mid-wait would still appear.
            mainHandler.removeCallbacksAndMessages(null)
            visibility = View.GONE
        }
        visibility = View.GONE
    }

    /**
     * Sets the anchor to recommend; the wait starts now if the room is in the foreground.
     */
    fun setAnchor(anchor: Api_NodeLIVEVIDEO_LiveRoomInfo_Anchor?) {
        this.anchor = anchor
        if (resumed) schedule()
    }

    private fun schedule() {
        // Clearing first means a second setAnchor restarts the full wait instead of stacking two
        // posts, and a null anchor leaves nothing pending.
        mainHandler.removeCallbacksAndMessages(null)
        val anchor = anchor ?: return
        if (closed) return
        // The post keeps the anchor read when the wait began, so an anchor set later only shows
        // after its own fresh wait.
        mainHandler.postDelayed({
            ImageLoader.loadImageSafe(ivHeader, anchor.logo)
            tvName.text = anchor.nickname
            visibility = View.VISIBLE
        }, DELAY_MS)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
        schedule()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        resumed = false
        mainHandler.removeCallbacksAndMessages(null)
        visibility = View.GONE
    }

    companion object {
        const val DELAY_MS = 30_000L
    }
}
