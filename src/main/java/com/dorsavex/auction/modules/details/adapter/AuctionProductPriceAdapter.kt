/*
 * Skips the base class's text-line path: it inflates its own price layout into a dedicated view
 * holder and hands the whole model to that holder's bind. For that reason the base bind hook is
 * left empty, and a new model redraws the single item.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.databinding.YitAuctionItemDetailsProductPriceBinding
import com.dorsavex.auction.modules.details.info.AuctionDetailModel

/**
 * The lot's price block, drawn by [AuctionProductPriceVH].
 */
class AuctionProductPriceAdapter(private var details: AuctionDetailModel) : BaseAuctionAdapter() {

    fun setAuctionDetails(details: AuctionDetailModel) {
        this.details = details
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AuctionProductPriceVH(YitAuctionItemDetailsProductPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The cast holds because onCreateViewHolder here only ever creates that holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AuctionProductPriceVH).bind(details)
    }

    override fun bind(view: View, position: Int) {
    }
}
