/*
 * Adapter for the activity cards of one channel group. It inflates one card binding per view
 * holder and has each holder bind its card, position, listener and schedules callback. The card
 * list is fixed at construction and gives the item count.
 */
package com.dorsavex.auction.modules.channel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.databinding.YitAuctionLayoutChannelActivityCardBinding
import com.dorsavex.auction.modules.channel.widget.AuctionChannelActivityCardSchedulesCallback

/**
 * The activity cards of one channel group.
 */
class AuctionChannelActivityCardAdapter(
    private val cards: List<AuctionChannelActivityCardVM>,
    private val listener: AuctionChannelActivityCardListener,
    private val schedulesCallback: AuctionChannelActivityCardSchedulesCallback
) : RecyclerView.Adapter<AuctionChannelActivityCardVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuctionChannelActivityCardVH {
        // The parent is given only for layout params. RecyclerView attaches the item itself, so
        // attachToParent is false.
        return AuctionChannelActivityCardVH(
            YitAuctionLayoutChannelActivityCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: AuctionChannelActivityCardVH, position: Int) {
        // The position is passed through so the listener calls can report which card they refer
        // to.
        holder.bind(cards[position], position, listener, schedulesCallback)
    }

    /**
     * Rows map one to one to cards, with no header or footer.
     */
    override fun getItemCount(): Int = cards.size
}
