/*
 * Sort tab bar for the channel feed, with default, ending, price and bid-count tabs. The view
 * holds no sort state of its own. The view model's sortType and getSortAscStr() are the only
 * source. Each click first calls updateSortOption, then updateTabs restyles every tab from the
 * view model and writes the selected tab's label into sortTypeBuryText, and only then is the
 * callback told the tab index and that text. That order matters: if the callback ran before
 * updateTabs, it would report the previous tab's label. The price and bid-count tabs flip their
 * direction on repeated clicks.
 */
package com.dorsavex.auction.modules.channel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionLayoutChannelFeedTabBinding
import com.dorsavex.auction.modules.channel.adapter.AuctionChannelTabListener
import com.dorsavex.auction.modules.channel.viewmodel.AuctionChannelViewModel
import com.dorsavex.auction.modules.channel.viewmodel.SortOption
import com.milania.common.tuple.AppColors
import com.milania.common.utils.ClickThrottleListener

class AuctionChannelFeedTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    /**
     * The layout is inflated unattached and added once in init.
     */
    private val binding: YitAuctionLayoutChannelFeedTabBinding = YitAuctionLayoutChannelFeedTabBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * When highlighted, a flat color replaces the drawable background. Turning highlighting off
     * restores the drawable.
     */
    fun setTabHighlighted(isHighlighted: Boolean) {
        if (isHighlighted) {
            binding.root.setBackgroundColor(AppColors.highlightBackground)
        } else {
            binding.root.setBackgroundResource(R.drawable.yit_auction_bg_channel_feed_tab)
        }
    }

    /**
     * The tabs are restyled first so they match the view model before any click. Calling bind
     * again replaces all four listeners.
     */
    fun bind(viewModel: AuctionChannelViewModel, callback: AuctionChannelTabListener) {
        updateTabs(viewModel)

        binding.tvTabDefault.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                // Clicking the tab that is already selected skips the update but still reports the
                // click.
                if (viewModel.sortType != "DEFAULT") {
                    viewModel.updateSortOption(SortOption("DEFAULT", ""))
                    updateTabs(viewModel)
                }
                // On a repeat click, sortTypeBuryText is the value left by the last updateTabs
                // call.
                callback.onTabClicked(0, viewModel.sortTypeBuryText)
            }
        })

        binding.tvTabEnding.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                if (viewModel.sortType != "ENDING") {
                    viewModel.updateSortOption(SortOption("ENDING", ""))
                    updateTabs(viewModel)
                }
                callback.onTabClicked(1, viewModel.sortTypeBuryText)
            }
        })

        binding.clTabPrice.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                val curSortAscStr = viewModel.getSortAscStr()
                val newSortAscStr: String
                // Only a price sort that is already ascending flips to descending. Any other
                // state, including another tab or price descending, goes to ascending. So the
                // first click sorts ascending, then the clicks alternate.
                if (viewModel.sortType == "PRICE" && curSortAscStr == "_SORT_ASC") {
                    newSortAscStr = "_SORT_DESC"
                } else {
                    newSortAscStr = "_SORT_ASC"
                }
                viewModel.updateSortOption(SortOption("PRICE", newSortAscStr))
                updateTabs(viewModel)
                // The reported text joins the tab label with whatever sortAscBuryText the view
                // model currently holds.
                callback.onTabClicked(2, viewModel.sortTypeBuryText + viewModel.sortAscBuryText)
            }
        })

        binding.clTabBidCount.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                val curSortAscStr = viewModel.getSortAscStr()
                val newSortAscStr: String
                // This is the reverse of price. The first click, or a click while bid count is
                // ascending, gives descending. Only bid count already selected with a
                // non-ascending value gives ascending.
                if (viewModel.sortType == "BID_COUNT" && curSortAscStr != "_SORT_ASC") {
                    newSortAscStr = "_SORT_ASC"
                } else {
                    newSortAscStr = "_SORT_DESC"
                }
                viewModel.updateSortOption(SortOption("BID_COUNT", newSortAscStr))
                updateTabs(viewModel)
                callback.onTabClicked(3, viewModel.sortTypeBuryText + viewModel.sortAscBuryText)
            }
        })
    }

    /**
     * The when has no else branch. An unknown sortType leaves every style and sortTypeBuryText
     * unchanged.
     */
    private fun updateTabs(viewModel: AuctionChannelViewModel) {
        val sortType = viewModel.sortType
        val sortAscStr = viewModel.getSortAscStr()
        when (sortType) {
            "DEFAULT" -> {
                styleTab(true, binding.tvTabDefault)
                styleTab(false, binding.tvTabEnding)
                styleTab(false, binding.tvTabPrice)
                styleTab(false, binding.tvTabBidCount)
                // Tabs that have no direction reset all four arrows to the unselected color.
                binding.tvPriceAsc.setTextColor(AppColors.unselectedText)
                binding.tvPriceDesc.setTextColor(AppColors.unselectedText)
                binding.tvBidCountAsc.setTextColor(AppColors.unselectedText)
                binding.tvBidCountDesc.setTextColor(AppColors.unselectedText)
                // The analytics label is the tab's displayed text, not the sort key.
                viewModel.sortTypeBuryText = binding.tvTabDefault.text.toString()
            }
            "ENDING" -> {
                styleTab(false, binding.tvTabDefault)
                styleTab(true, binding.tvTabEnding)
                styleTab(false, binding.tvTabPrice)
                styleTab(false, binding.tvTabBidCount)
                binding.tvPriceAsc.setTextColor(AppColors.unselectedText)
                binding.tvPriceDesc.setTextColor(AppColors.unselectedText)
                binding.tvBidCountAsc.setTextColor(AppColors.unselectedText)
                binding.tvBidCountDesc.setTextColor(AppColors.unselectedText)
                viewModel.sortTypeBuryText = binding.tvTabEnding.text.toString()
            }
            "PRICE" -> {
                styleTab(false, binding.tvTabDefault)
                styleTab(false, binding.tvTabEnding)
                styleTab(true, binding.tvTabPrice)
                styleTab(false, binding.tvTabBidCount)
                // Any value other than "_SORT_ASC", including an empty string, highlights the
                // descending arrow.
                if (sortAscStr == "_SORT_ASC") {
                    binding.tvPriceAsc.setTextColor(AppColors.selectedText)
                    binding.tvPriceDesc.setTextColor(AppColors.unselectedText)
                } else {
                    binding.tvPriceAsc.setTextColor(AppColors.unselectedText)
                    binding.tvPriceDesc.setTextColor(AppColors.selectedText)
                }
                binding.tvBidCountAsc.setTextColor(AppColors.unselectedText)
                binding.tvBidCountDesc.setTextColor(AppColors.unselectedText)
                viewModel.sortTypeBuryText = binding.tvTabPrice.text.toString()
            }
            "BID_COUNT" -> {
                styleTab(false, binding.tvTabDefault)
                styleTab(false, binding.tvTabEnding)
                styleTab(false, binding.tvTabPrice)
                styleTab(true, binding.tvTabBidCount)

                if (sortAscStr == "_SORT_ASC") {
                    binding.tvBidCountAsc.setTextColor(AppColors.selectedText)
                    binding.tvBidCountDesc.setTextColor(AppColors.unselectedText)
                } else {
                    binding.tvBidCountAsc.setTextColor(AppColors.unselectedText)
                    binding.tvBidCountDesc.setTextColor(AppColors.selectedText)
                }
                binding.tvPriceAsc.setTextColor(AppColors.unselectedText)
                binding.tvPriceDesc.setTextColor(AppColors.unselectedText)
                viewModel.sortTypeBuryText = binding.tvTabBidCount.text.toString()
            }
        }

    }

    /**
     * Selected tabs get fake bold and the selected color. Unselected tabs have both reset, because
     * views are restyled in place.
     */
    private fun styleTab(isSelected: Boolean, tv: TextView) {
        if (isSelected) {
            tv.paint.isFakeBoldText = true
            tv.setTextColor(AppColors.selectedText)
        } else {
            tv.paint.isFakeBoldText = false
            tv.setTextColor(AppColors.unselectedText)
        }
    }
}
