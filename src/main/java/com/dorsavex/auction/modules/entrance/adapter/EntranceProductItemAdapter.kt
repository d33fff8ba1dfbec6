/*
 * Builds each row in code as a vertical LinearLayout with name, price and state texts. On bind,
 * the row is blanked, any countdown listener tied to its holder is removed, and
 * LotCountdownManager.bindInfo is asked for the lot's info. bindLot fills the row when that info
 * arrives, and registers a countdown listener for a bidding lot that still has time left. Each
 * holder carries its own timeTag, so its listener can be dropped when the holder is rebound to
 * another lot.
 */
package com.dorsavex.auction.modules.entrance.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.AuctionStatus
import com.dorsavex.auction.modules.entrance.util.LotCountdownManager
import com.dorsavex.auction.widget.AuctionNotificationView
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu
import com.milania.common.utils.DensityUtils
import com.milania.common.utils.NumberFormatUtils

/**
 * The venue's lots. A lot's details come from the countdown manager, which holds the first lots
 * of the page and fetches the others as their rows are bound; a running lot counts down each
 * second. Tapping a lot opens its detail page.
 */
class EntranceProductItemAdapter(
    private var spus: List<Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu>,
    private val listCache: LotCountdownManager,
    private val notificationListener: AuctionNotificationView.NotificationButtonListener,
    private val filterListener: FilterListener,
    private val onLoadFinished: () -> Unit,
    private val isShowScreen: Boolean
) : DelegateAdapter.Adapter<EntranceProductItemAdapter.LotHolder>() {

    /**
     * The three texts are added in this order, so the name always sits on top and the state at the
     * bottom.
     */
    class LotHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
        val name = TextView(itemView.context).apply { textSize = 15f }
        val price = TextView(itemView.context)
        val state = TextView(itemView.context)
        /**
         * The key under which this holder's countdown listener is registered; it is set once in
         * onCreateViewHolder and never changes.
         */
        var timeTag = 0L

        init {
            itemView.addView(name)
            itemView.addView(price)
            itemView.addView(state)
        }
    }

    /**
     * Does not notify, so the caller must notify before the rows change.
     */
    fun setAuctionSpus(list: List<Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu>) {
        spus = list
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        val padding = DensityUtils.dipToPx(15f)
        row.setPadding(padding, padding / 2, padding, padding / 2)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val holder = LotHolder(row)
        // nextTimeTag lives in the companion, so tags stay unique across all instances: the first
        // holder ever created gets 1, and the next gets 2.
        holder.timeTag = nextTimeTag++
        return holder
    }

    override fun onBindViewHolder(holder: LotHolder, position: Int) {
        val spu = spus[position]
        // Blanked first, so a recycled row never shows the previous lot while its info loads.
        holder.name.text = ""
        holder.price.text = ""
        holder.state.text = ""
        // Drops the listener of this row's previous lot, otherwise that lot's countdown would keep
        // writing into this row.
        listCache.removeListener(holder.timeTag)
        // bindLot runs whenever the manager hands over the info; the captured holder and spu fix
        // which row and lot it fills.
        listCache.bindInfo(holder.itemView, spu.skuId) { info -> bindLot(holder, spu, info) }
        // The name sent is whatever the row shows at tap time, which is empty if the info has not
        // arrived yet.
        holder.itemView.setOnClickListener { v ->
            filterListener.onFilterApplied(spu.spuId, holder.name.text.toString(), holder.bindingAdapterPosition)
            // The activity id comes from the countdown manager, not from this adapter.
            AuctionNavigator.openLotDetail(v.context, listCache.activityId, spu.spuId, spu.skuId)
        }
        // Binding the last row signals the end: with 20 lots, binding position 19. It fires again
        // each time that row is rebound.
        if (position == spus.size - 1) onLoadFinished()
    }

    private fun bindLot(holder: LotHolder, spu: Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu, info: Api_NodeAUCTIONCLIENT_LotAuctionInfo) {
        holder.name.text = info.productName
        // A missing price shows as 0, formatted by NumberFormatUtils.formatCents.
        val price = info.lotBasicInfo?.currentPrice ?: 0
        // The label follows spu.auctionState from the list, while the state text below prefers the
        // state in info.
        holder.price.text = (if (AuctionStatus.isFinished(spu.auctionState)) "成交价 ¥" else "当前价 ¥") +
                NumberFormatUtils.formatCents(price.toLong())
        // Falls back to the list's state when info has none.
        showState(holder, info.auctionState ?: spu.auctionState, info.expectEndTimeCountdown)
        // Only a bidding lot with time left gets a listener; the countdown the listener receives
        // replaces the one in info.
        if (AuctionStatus.isBidding(info.auctionState) && info.expectEndTimeCountdown > 0) {
            listCache.addListener(spu.skuId, { _, countdown -> showState(holder, info.auctionState, countdown) }, holder.timeTag)
        }
        // Reports the lot's name and position after every fill, with an empty name when
        // productName is null.
        filterListener.onFilterCleared(spu.spuId, info.productName.orEmpty(), holder.bindingAdapterPosition)
    }

    private fun showState(holder: LotHolder, state: String?, countdown: Long) {
        // Checked in order: bidding with time left shows the countdown, then init, then bidding
        // with no time left. Any other state, null included, shows "已结束".
        holder.state.text = when {
            AuctionStatus.isBidding(state) && countdown > 0 -> {
                // countdown is in milliseconds: 3,725,000 becomes 3725 s and "距结束 01:02:05". Hours
                // are not capped, so 90,000 s shows 25:00:00.
                val seconds = countdown / 1000
                String.format("距结束 %02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            }
            AuctionStatus.isInit(state) -> "即将开拍"
            AuctionStatus.isBidding(state) -> "竞拍中"
            else -> "已结束"
        }
    }

    override fun getItemCount(): Int = spus.size

    companion object {
        /**
         * Shared by every adapter instance in the process and only ever incremented.
         */
        private var nextTimeTag = 1L

        /** The height of a finished lot's row, in pixels. */
        fun getFinishedAuctionItemHeight(): Int = DensityUtils.dipToPx(80f)

        /** The height of a lot's row that still runs, in pixels. */
        fun getUnFinishedAuctionItemHeight(): Int = DensityUtils.dipToPx(100f)
    }
}
