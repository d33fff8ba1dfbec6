/*
 * Shows one vlayout row whose LinearLayout is rebuilt from the entrance view model on every bind.
 * All child rows are removed, and one inflated row is added for each live room shown.
 * model.liveRoomsExpanded is read at bind time, so changing it takes effect only after the row is
 * rebound. Taps go to TabActionListener and PositionCallback with the room's index among the rooms
 * shown.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dorsavex.auction.databinding.YitAuctionItemVenueLiveInfoBinding
import com.dorsavex.auction.modules.entrance.viewmodel.AuctionEntranceViewModel

/**
 * The venue's live rooms, two unless unfolded: a room opens on a tap, its reminder button sets or
 * cancels the reminder.
 */
class VenueLiveInfoAdapter(
    private val model: AuctionEntranceViewModel,
    private val positionCallback: PositionCallback,
    private val tabActionListener: TabActionListener
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private var stateDirty = false

    /** Marks the rooms' states as changed; they are drawn again on the next bind. */
    fun setStateDirty(dirty: Boolean) {
        stateDirty = dirty
    }

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val list = LinearLayout(parent.context)
        list.orientation = LinearLayout.VERTICAL
        list.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(list) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        stateDirty = false
        val list = holder.itemView as LinearLayout
        // Removed first, so rooms do not pile up across binds.
        list.removeAllViews()
        // With no rooms the row stays empty but still counts as one item.
        val rooms = model.auctionVenueBaseInfoVM?.liveRoomInfos ?: return
        // Folded shows at most two rooms: 5 rooms give the first 2, and 1 room gives 1.
        val shown = if (model.liveRoomsExpanded) rooms else rooms.take(2)
        shown.forEachIndexed { index, room ->
            val binding = YitAuctionItemVenueLiveInfoBinding.inflate(LayoutInflater.from(list.context), list, false)
            val row = binding.root
            binding.tvLiveHint.text = "直播间 ${room.liveRoomNo.orEmpty()}"
            binding.tvLiveViewerNum.text = room.status.orEmpty()
            val remind = binding.tvLiveBtn
            // The label follows isSetRemind at bind time; a tap does not change it here.
            remind.text = if (room.isSetRemind) "已提醒" else "提醒我"
            // The index is the room's place among the rooms shown, which matches its index in the
            // full list because only the tail is ever cut.
            row.setOnClickListener {
                tabActionListener.onTabSelected(room.liveRoomNo.orEmpty(), index)
                positionCallback.onPositionSelected(index)
            }
            binding.clLiveHintBtn.setOnClickListener {
                // Passes the label as currently shown, "已提醒" or "提醒我", with the room number. The
                // label changes only after the model changes and the row is rebound.
                tabActionListener.onTabSelectedWithValue(remind.text.toString(), room.liveRoomNo.orEmpty(), index)
                positionCallback.onPositionCleared(index)
            }
            list.addView(row)
        }
    }

    /**
     * Always one item, whatever the number of rooms.
     */
    override fun getItemCount(): Int = 1
}
