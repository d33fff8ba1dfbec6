/*
 * A RecyclerView decoration that adds the same fixed gaps around every card in the channel feed,
 * whatever the card's position.
 */
package com.dorsavex.auction.modules.channel.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.milania.common.utils.DensityUtils

/**
 * Gaps between the feed's cards: 3dp each side of a card and 6dp below it.
 */
class AuctionChannelStaggerDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = DensityUtils.dipToPx(3f)
        // There is no top offset, so the vertical gap between cards comes only from the 6dp
        // bottom, while side-by-side cards sit 6dp apart because each adds 3dp.
        outRect.set(side, 0, side, DensityUtils.dipToPx(6f))
    }
}
