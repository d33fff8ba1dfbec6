/*
 * Fills a list of other live rooms offered when leaving, showing each anchor's logo, a fixed
 * playing icon and the room title. Tapping a row calls onLeave on the supplied LiveLeaveView, then
 * navigates to the room's page link. When the adapter's context is a LiveActivity, it finally
 * triggers that activity's back press.
 */
package com.dorsavex.module.live.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorsavex.m.app.client.api.resp.Api_LIVEVIDEO_OtherLivingRoomsResp_OtherLivingRoomInfo
import com.dorsavex.module.live.activity.LiveActivity
import com.dorsavex.modules.yit_live.R
import com.milania.common.adapter.RecyclerSingleAdapter
import com.milania.common.adapter.holder.RecyclerHolder
import com.milania.common.image.ImageLoader
import com.milania.common.widgets.RoundImageView
import com.milania.navigator.Navigator

/**
 * 描述:直播离开时的其他直播间 适配器
 *
 */
internal class LiveLeaveAdapter(val leaveView: LiveLeaveView, context: Context) : RecyclerSingleAdapter<Api_LIVEVIDEO_OtherLivingRoomsResp_OtherLivingRoomInfo>(context) {

    override fun createItemView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.yit_live_wgt_leave_item, parent, false)
    }

    /**
     * Looks up the three child views by id on every bind and fills them from itemData at this
     * position; the anchor is nullable, so a null logo URL can reach loadImageSafe.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val ivHeader = holder.getView(R.id.iv_leave_header) as RoundImageView
        val ivPlaying = holder.getView(R.id.iv_leave_playing) as ImageView
        val tvContent = holder.getView(R.id.tv_leave_content) as TextView

        val room = itemData[position]
        ImageLoader.loadImageSafe(ivHeader, room.anchor?.logo)
        ImageLoader.loadResourceImage(ivPlaying, R.mipmap.yit_live_leave_playing)
        tvContent.text = room.title

        // Order matters: onLeave runs first, navigation is requested next, and the back press
        // comes last, so the live activity is left only after the new page has been requested.
        holder.setItemViewOnClickListener {
            leaveView.onLeave()
            Navigator.build(room.pageLink).navigate(context)
            // The local copy lets the `is LiveActivity` check smart-cast, which the inherited
            // context property would not allow directly.
            val context = context
            if (context is LiveActivity) {
                context.onBackPressed()
            }
        }
    }
}
