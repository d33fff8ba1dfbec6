/*
 * Shows the other rooms on air in a vertical list, with a button that leaves and one that just
 * closes. The adapter gets this view as its OnLeaveListener, so its calls land in onLeave. onLeave
 * hides the view and then forwards to onLeaveListener. Leaving also triggers the host activity's
 * back press, but only when the context is a LiveActivity.
 */
package com.dorsavex.module.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.m.app.client.api.resp.Api_LIVEVIDEO_OtherLivingRoomsResp_OtherLivingRoomInfo
import com.dorsavex.module.live.activity.LiveActivity
import com.dorsavex.modules.yit_live.R

/**
 * Offered when the user leaves a live room: the other rooms on air, a button to leave and one to
 * stay. Choosing a room or leaving tells the [OnLeaveListener] first.
 */
class LiveLeaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnLeaveListener {

    var onLeaveListener: OnLeaveListener? = null
    /**
     * This view is passed as the adapter's OnLeaveListener, so the adapter's leave calls go
     * through onLeave below before reaching onLeaveListener.
     */
    private val adapter = LiveLeaveAdapter(this, context)

    init {
        LayoutInflater.from(context).inflate(R.layout.yit_live_wgt_leave, this, true)
        val list = findViewById<RecyclerView>(R.id.rv_leave_content)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Closing only hides the view and tells no listener.
        findViewById<View>(R.id.iv_leave_close).setOnClickListener { visibility = View.GONE }
        findViewById<View>(R.id.tv_leave_query).setOnClickListener {
            // The listener runs before the back press, and when the context is not a LiveActivity
            // only the listener runs.
            onLeave()
            (context as? LiveActivity)?.onBackPressed()
        }
        visibility = View.GONE
    }

    /**
     * Shows the rooms; with none there is nothing to offer and the view stays hidden.
     */
    fun show(rooms: List<Api_LIVEVIDEO_OtherLivingRoomsResp_OtherLivingRoomInfo>?): Boolean {
        // A null or empty list returns false without touching the adapter, so the caller learns
        // nothing was shown.
        if (rooms.isNullOrEmpty()) return false
        adapter.setItemData(rooms)
        visibility = View.VISIBLE
        return true
    }

    override fun onLeave() {
        // Hidden before forwarding, so a listener that opens another room leaves no leave offer on
        // screen.
        visibility = View.GONE
        onLeaveListener?.onLeave()
    }
}
