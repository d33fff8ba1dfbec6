/*
 * Fills an auction row from a search result's auction info: cover, title, a bid or view count, a
 * price line chosen by auction state, and the first tag's label. Binding reports the item as
 * exposed to the listener on every call. A throttled click reports the item and then navigates to
 * its link.
 */
package com.dorsavex.modules.category.adapter

import android.text.TextUtils
import android.view.View
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryV4Product
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_AuctionProductCard
import com.dorsavex.modules.category.databinding.YitCategoryAuctionProductListItemBinding
import com.milania.common.image.ImageLoader
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ClickThrottleListener
import com.milania.common.utils.NumberFormatUtils
import com.milania.common.utils.ViewUtils2
import com.milania.navigator.Navigator

class CategoryAuctionProductItemViewHolder(itemView: View) : ViewHolder(itemView) {
    private val binding = YitCategoryAuctionProductListItemBinding.bind(itemView)

    fun bindProduct(product: Api_NodeSEARCH_SearchFCategoryV4Product, position: Int, listener: AuctionProductListener?) {
        // With no auction info nothing is bound, and no exposure is reported or click handler set.
        val data = product.auctionSpuInfo ?: return

        ImageLoader.loadImageSafe(binding.ivAuctionProductCover, data.imageUrl)
        binding.tvAuctionProductTitle.text = data.title
        binding.tvAuctionProductCount.also {
            it.visibility = View.VISIBLE
            // The bid count is shown from two bids up; otherwise a positive view count is shown,
            // and if neither applies the label is hidden. For example, bidCount 1 with pv 30 shows
            // the view text, and bidCount 3 shows the bid text whatever pv is.
            when {
                data.bidCount >= 2 -> {
                    it.text = data.bidCount.toString() + "次出价"
                }
                data.pv > 0 -> {
                    it.text = data.pv.toString() + "次围观"
                    it.setTextColor(AppColors.countTextColor)
                }
                else -> {
                    it.visibility = View.GONE
                    it.setTextColor(AppColors.countTextColor)
                }
            }
        }

        // Only INIT, BIDDING and FINISHED are handled; any other state leaves both price views as
        // they were.
        when (data.auctionState) {
            "INIT", "BIDDING" -> {
                binding.tvAuctionProductPricePrefix.also {
                    it.visibility = View.VISIBLE
                    it.setTextColor(AppColors.biddingPriceColor)
                    it.text = "起拍价 RMB "
                }
                binding.tvAuctionProductPrice.also {
                    it.visibility = View.VISIBLE
                    it.setTextColor(AppColors.biddingPriceColor)
                    // startingPrice is treated as cents: it is formatted by formatCents, then
                    // grouped with thousand separators.
                    it.text = NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(data.startingPrice.toLong()))
                    ViewUtils2.setTypefaceDinRegular(it)
                }
            }
            "FINISHED" -> {
                // SOLD shows the final currentPrice. PASS shows no number, only the reference
                // description in the prefix view when one exists. Other result states change
                // nothing.
                when (data.auctionResultState) {
                    "SOLD" -> {
                        binding.tvAuctionProductPricePrefix.also {
                            it.visibility = View.VISIBLE
                            it.text = "成交价 RMB "
                            it.setTextColor(AppColors.finishedPriceColor)
                        }
                        binding.tvAuctionProductPrice.also {
                            it.visibility = View.VISIBLE
                            it.text = NumberFormatUtils.addThousandSeparators(NumberFormatUtils.formatCents(data.currentPrice.toLong()))
                            it.setTextColor(AppColors.finishedPriceColor)
                        }
                    }
                    "PASS" -> {
                        binding.tvAuctionProductPrice.visibility = View.GONE
                        if (TextUtils.isEmpty(data.referencePriceDesc)) {
                            binding.tvAuctionProductPricePrefix.visibility = View.GONE
                        } else {
                            binding.tvAuctionProductPricePrefix.also {
                                it.visibility = View.VISIBLE
                                it.setTextColor(AppColors.finishedPriceColor)
                                it.text = data.referencePriceDesc
                            }
                        }
                    }
                }
            }
        }

        // INVISIBLE rather than GONE keeps the tag's space in the layout whether or not a label
        // ends up shown.
        binding.rtvAuctionProductTag.visibility = View.INVISIBLE
        data.tagList?.takeIf { it.isNotEmpty() }?.let {
            // Only the first tag is used; a null first element or an empty label leaves the tag
            // hidden.
            it.first()?.let {
                val nonEmptyLabel = it.label.takeIf { !it.isNullOrEmpty() }
                binding.rtvAuctionProductTag.also { view ->
                    if (nonEmptyLabel != null) {
                        view.visibility = View.VISIBLE
                        view.text = nonEmptyLabel
                    } else {
                        view.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // Fires on every bind, so rebinding the same item reports it again.
        listener?.onItemExposed(data)

        // Clicks go through ClickThrottleListener's onSafeClick, and the listener is told before
        // navigation to linkUrl starts.
        itemView.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                listener?.onItemClick(data)
                Navigator.newRequest(data.linkUrl).navigate(itemView.context)
            }
        })
    }

    interface AuctionProductListener {
        fun onItemExposed(card: Api_NodeUSERREC_AuctionProductCard)
        fun onItemClick(card: Api_NodeUSERREC_AuctionProductCard)
    }
}
