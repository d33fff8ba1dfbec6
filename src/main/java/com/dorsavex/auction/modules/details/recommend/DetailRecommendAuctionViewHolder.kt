/*
 * Binds one recommended auction card: thumbnail, title, an activity count, a state tag, and a
 * price label and amount chosen by auctionState. BIDDING and INIT show a coloured tag; any other
 * state hides the tag and shows the current price. Each amount is passed through centsToYuan and
 * formatAmount, then rendered as a smaller "RMB " prefix followed by a larger number. After
 * binding, the listener is told of the bind, and a click handler is attached carrying the card,
 * the tag text and the context.
 */
package com.dorsavex.auction.modules.details.recommend

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionItemDetailRecommendAuctionBinding
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo
import com.milania.common.image.ImageLoader
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.span.SpanBuilder
import com.milania.common.utils.span.item.SpanItem

/**
 * Keeps the item binding so each bindItem call can rewrite the fields of a reused row.
 */
class DetailRecommendAuctionViewHolder constructor(private val yitAuctionItemDetailRecommendAuctionBinding: YitAuctionItemDetailRecommendAuctionBinding) :
    RecyclerView.ViewHolder(yitAuctionItemDetailRecommendAuctionBinding.root) {

    /**
     * Every state branch sets the price label text, its colour and the amount, so a recycled row
     * does not keep the previous card's price. recommendListener may be null; it is then skipped
     * for the bind notice and passed as null to the click handler.
     */
    fun bindItem(
        spuCardInfo: Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo,
        recommendListener: RecommendAuctionListener?
    ) {
        ImageLoader.loadImageWithFade(yitAuctionItemDetailRecommendAuctionBinding.thumbnail, spuCardInfo.thumbnailUrl, R.drawable.ic_loading_default)
        yitAuctionItemDetailRecommendAuctionBinding.root.context.also { themeContext ->
            yitAuctionItemDetailRecommendAuctionBinding.tvAuctionLotProTitle.text = spuCardInfo.productName
            // Bids take priority over views. bidCount 3 shows "3次出价"; bidCount 1 with pv 50 shows
            // "50次围观"; bidCount 1 with pv 0 gives empty text.
            yitAuctionItemDetailRecommendAuctionBinding.bidCountText.text = when {
                spuCardInfo.bidCount >= 2 -> "${spuCardInfo.bidCount}次出价"
                spuCardInfo.pv > 0 -> "${spuCardInfo.pv}次围观"
                else -> ""
            }
            // Stays empty unless the state is BIDDING or INIT. Its emptiness later decides tag
            // visibility, and it is also handed to the click handler.
            var statusTagText = ""
            when (spuCardInfo.auctionState) {
                "BIDDING" -> {
                    yitAuctionItemDetailRecommendAuctionBinding.statusTag.run {
                        setRectangleColor(ContextCompat.getColor(themeContext, R.color.color_C13B38))
                        text = themeContext.getString(R.string.yit_auction_bid)
                    }
                    // Records the same string shown on the tag, for the visibility check and the
                    // click handler.
                    statusTagText = themeContext.getString(R.string.yit_auction_bid)
                    yitAuctionItemDetailRecommendAuctionBinding.tvAuctionLotProPrice.setTextColor(ContextCompat.getColor(themeContext, R.color.color_C13B38))
                    // With at least one bid, the current price is shown under the current-price
                    // label; with none, the starting price is shown under the start-price label.
                    if (spuCardInfo.bidCount > 0) {
                        yitAuctionItemDetailRecommendAuctionBinding.priceLabel.run {
                            setTextColor(ContextCompat.getColor(themeContext, R.color.color_C13B38))
                            text = themeContext.getString(R.string.yit_auction_current_price)
                        }
                        // Two span items: a "RMB " prefix at size 12f, then the converted and
                        // formatted amount at size 18f, so the number stands out.
                        yitAuctionItemDetailRecommendAuctionBinding.tvAuctionLotProPrice.text = SpanBuilder().apply {
                            append(SpanItem("RMB ").apply {
                                setTextSize(12f)
                            })
                            append(SpanItem(NumberFormatUtils.formatAmount(NumberFormatUtils.centsToYuan(spuCardInfo.currentPrice))).apply {
                                setTextSize(18f)
                            })
                        }.build()
                    } else {
                        yitAuctionItemDetailRecommendAuctionBinding.priceLabel.run {
                            setTextColor(ContextCompat.getColor(themeContext, R.color.color_C13B38))
                            text = themeContext.getString(R.string.yit_auction_start_price)
                        }
                        // No bid exists yet, so startingPrice is shown instead of currentPrice.
                        yitAuctionItemDetailRecommendAuctionBinding.tvAuctionLotProPrice.text = SpanBuilder().apply {
                            append(SpanItem("RMB ").apply {
                                setTextSize(12f)
                            })
                            append(SpanItem(NumberFormatUtils.formatAmount(NumberFormatUtils.centsToYuan(spuCardInfo.startingPrice))).apply {
                                setTextSize(18f)
                            })
                        }.build()
                    }
                }
                "INIT" -> {
                    // The waiting state colours the tag, label and price with color_58B38E and
                    // always shows the starting price, whatever bidCount holds.
                    yitAuctionItemDetailRecommendAuctionBinding.statusTag.run {
                        setRectangleColor(ContextCompat.getColor(themeContext, R.color.color_58B38E))
                        text = themeContext.getString(R.string.yit_auction_waiting_for_bid)
                    }
                    statusTagText = themeContext.getString(R.string.yit_auction_waiting_for_bid)
                    yitAuctionItemDetailRecommendAuctionBinding.tvAuctionLotProPrice.setTextColor(ContextCompat.getColor(themeContext, R.color.color_58B38E))
                    yitAuctionItemDetailRecommendAuctionBinding.priceLabel.setTextColor(ContextCompat.getColor(themeContext, R.color.color_58B38E))
                    yitAuctionItemDetailRecommendAuctionBinding.priceLabel.text = themeContext.getString(R.string.yit_auction_start_price)
                    yitAuctionItemDetailRecommendAuctionBinding.tvAuctionLotProPrice.text = SpanBuilder().apply {
                        append(SpanItem("RMB ").apply {
                            setTextSize(12f)
                        })
                        append(SpanItem(NumberFormatUtils.formatAmount(NumberFormatUtils.centsToYuan(spuCardInfo.startingPrice))).apply {
                            setTextSize(18f)
                        })
                    }.build()
                }
                else -> {
                    // Any other state, including an unexpected value, never sets the tag text here
                    // and leaves statusTagText empty, so the tag is hidden below; the current
                    // price is shown.
                    yitAuctionItemDetailRecommendAuctionBinding.tvAuctionLotProPrice.setTextColor(ContextCompat.getColor(themeContext, R.color.color_C13B38))
                    yitAuctionItemDetailRecommendAuctionBinding.priceLabel.setTextColor(ContextCompat.getColor(themeContext, R.color.color_C13B38))
                    yitAuctionItemDetailRecommendAuctionBinding.priceLabel.text = themeContext.getString(R.string.yit_auction_current_price)
                    yitAuctionItemDetailRecommendAuctionBinding.tvAuctionLotProPrice.text = SpanBuilder().apply {
                        append(SpanItem("RMB ").apply {
                            setTextSize(12f)
                        })
                        append(SpanItem(NumberFormatUtils.formatAmount(NumberFormatUtils.centsToYuan(spuCardInfo.currentPrice))).apply {
                            setTextSize(18f)
                        })
                    }.build()
                }
            }
            // Hides the tag exactly when no branch assigned statusTagText, for example when the
            // state is neither BIDDING nor INIT.
            yitAuctionItemDetailRecommendAuctionBinding.statusTag.visibility = if (statusTagText.isEmpty()) View.GONE else View.VISIBLE
            // Fires on every bind, including rebinding of recycled rows.
            recommendListener?.onItemBind()
            // A new listener replaces the previous one on each bind, capturing this card's data
            // and tag text so that a click reports the item currently bound.
            yitAuctionItemDetailRecommendAuctionBinding.root.setOnClickListener(
                RecommendAuctionClickListener(
                    recommendListener,
                    spuCardInfo,
                    statusTagText,
                    themeContext
                )
            )
        }
    }
}
