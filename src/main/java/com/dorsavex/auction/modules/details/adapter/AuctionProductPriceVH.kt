/*
 * Fills the price block of an auction detail item from an AuctionDetailModel. bind first makes
 * both price views visible and unbolded again, then picks colour, text and visibility by bidState,
 * and finally shows or hides the reference price line. The reset matters because the holder is
 * reused and some FINISHED cases hide views or bold the prefix, which would otherwise carry over
 * to the next bind.
 */
package com.dorsavex.auction.modules.details.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.AuctionUtils
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionItemDetailsProductPriceBinding
import com.dorsavex.auction.modules.details.info.AuctionDetailModel
import com.milania.common.utils.NumberFormatUtils
import com.milania.utils.StringUtils

/**
 * 出价价格处理
 */
class AuctionProductPriceVH(private val binding: YitAuctionItemDetailsProductPriceBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Context of the bound root, used to resolve colour and string resources.
     */
    private val context = binding.root.context

    fun bind(auctionDetails: AuctionDetailModel) {
        binding.tvPricePrefix.visibility = View.VISIBLE
        binding.tvPrice.visibility = View.VISIBLE
        binding.tvPricePrefix.paint.isFakeBoldText = false
        // A bidState other than the three listed changes nothing here, so the views stay visible
        // with the text and colours of their previous bind.
        when (auctionDetails.bidState) {
            "INIT" -> {
                // 当前价格
                val color = StringUtils.parseColor("#64B896")
                binding.tvPricePrefix.setTextColor(color)
                binding.tvPricePrefix.text = "${auctionDetails.auctionPricePrefix} RMB"
                binding.tvPricePrefix.paint.isFakeBoldText = false
                binding.tvPrice.setTextColor(color)
                // The price is passed through formatCents, then grouped with thousand separators.
                // The prefix reads the price prefix plus " RMB".
                binding.tvPrice.text = NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(auctionDetails.relShowPrice))
            }
            "BIDDING" -> {
                // 当前价格
                val color = ContextCompat.getColor(context, R.color.color_C13B38)
                binding.tvPricePrefix.setTextColor(color)
                binding.tvPricePrefix.text = "${auctionDetails.auctionPricePrefix} RMB"
                binding.tvPricePrefix.paint.isFakeBoldText = false
                binding.tvPrice.setTextColor(color)
                binding.tvPrice.text = NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(auctionDetails.relShowPrice))
            }
            "FINISHED" -> {
                // 成交价
                val color = ContextCompat.getColor(context, R.color.color_333333)
                // For example, a VIP model whose resultState AuctionUtils.isEnded accepts gets no
                // price, only the bold prefix text from yit_auction_not_reach_reserve_price; the
                // same ended state without VIP hides both views.
                if (auctionDetails.isVip && AuctionUtils.isEnded(auctionDetails.resultState)) {
                    binding.tvPrice.visibility = View.GONE
                    binding.tvPricePrefix.paint.isFakeBoldText = true
                    binding.tvPricePrefix.text = context.getString(R.string.yit_auction_not_reach_reserve_price)
                    binding.tvPricePrefix.setTextColor(color)
                } else if (AuctionUtils.isEnded(auctionDetails.resultState)) {
                    binding.tvPrice.visibility = View.GONE
                    binding.tvPricePrefix.visibility = View.GONE
                } else {
                    // When the result is not ended, the price is shown in the dark colour with the
                    // same prefix and formatting as the other states.
                    binding.tvPricePrefix.setTextColor(color)
                    binding.tvPricePrefix.paint.isFakeBoldText = false
                    binding.tvPricePrefix.text = "${auctionDetails.auctionPricePrefix} RMB"
                    binding.tvPrice.setTextColor(color)
                    binding.tvPrice.text = NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(auctionDetails.relShowPrice))
                }
            }
        }
        // A null or empty referencePriceDesc hides this line; it is decided apart from bidState.
        if (auctionDetails.referencePriceDesc.isNullOrEmpty()) {
            binding.tvEvaluatePrice.visibility = View.GONE
        } else {
            binding.tvEvaluatePrice.visibility = View.VISIBLE
            binding.tvEvaluatePrice.text = auctionDetails.referencePriceDesc
        }
    }
}
