/*
 * Receives click and refresh callbacks from the detail page's adapters and bottom bar. Bid-record
 * and expand or collapse clicks pass straight to the view model. Collapsing or expanding rich
 * details toggles the adapter stored under "details" and redraws it. Collapsing also scrolls the
 * list back to the article module afterwards. A bottom-bar refresh reapplies the cached
 * mBottomBarData.
 */
package com.dorsavex.auction.modules.details.presenter

import com.dorsavex.auction.databinding.YitAuctionFragmentAuctionDetailBinding
import com.dorsavex.auction.modules.details.adapter.BidRecordFooterAdapter.BidRecordFooterListener
import com.dorsavex.auction.modules.details.adapter.BidRecordTitleAdapter.BidRecordRefreshListener
import com.dorsavex.auction.modules.details.adapter.DetailsRichAdapter
import com.dorsavex.auction.modules.details.adapter.ProductExpandAdapter.ExpandClickListener
import com.dorsavex.auction.modules.details.helper.AuctionDetailAdapterBuilder
import com.dorsavex.auction.modules.details.helper.SnapToStartLinearSmoothScroller
import com.dorsavex.auction.modules.details.viewmodel.AuctionDetailFragmentViewModel
import com.dorsavex.auction.modules.details.widget.BottomBarListener
import com.dorsavex.auction.widget.DetailsBottomBar

/**
 * 负责竞拍详情页的交互回调
 */
class AuctionDetailPresenter constructor(
    private val mViewModel: AuctionDetailFragmentViewModel,
    private val auctionProductDetailModuleFactory: AuctionDetailAdapterBuilder,
    private val binding: YitAuctionFragmentAuctionDetailBinding,
    var mBottomBarData: DetailsBottomBar.AuctionDetails? = null
) : BidRecordRefreshListener, BidRecordFooterListener,
    ExpandClickListener,
    BottomBarListener {

    override fun onBidFooterClick() {
        mViewModel.onBidFooterClick()
    }

    override fun onBidRecordTitleClick() {
        mViewModel.onBidRecordTitleClick()
    }

    override fun onExpandClick() {
        mViewModel.onExpandClick()
    }

    override fun onCollapseClick() {
        mViewModel.onCollapseClick()
    }

    /**
     * The cast is nullable, so a missing "details" entry skips the redraw but still schedules the
     * scroll.
     */
    override fun collapseRichDetails() {
        (auctionProductDetailModuleFactory.mAdapterMap["details"] as DetailsRichAdapter?)?.let { adapter ->
            adapter.expend = false
            adapter.notifyDataSetChanged()
        }
        // Posting queues the scroll behind the data change instead of starting it inside this
        // callback. The offset is the article content height plus the header placeholder height;
        // for example, 800 + 120 gives 920.
        binding.rvDetails.post {
            smoothScrollTo(
                auctionProductDetailModuleFactory.articleModulePosition,
                binding.articleView.getContentHeight() + binding.viewHeadPlaceholder.height
            )
        }
    }

    override fun expandRichDetails() {
        (auctionProductDetailModuleFactory.mAdapterMap["details"] as DetailsRichAdapter?)?.apply {
            this.expend = true
            notifyDataSetChanged()
        }
    }

    /**
     * Builds a scroller that snaps the target item to the start using the given offset. Nothing
     * scrolls if the list has no layout manager.
     */
    private fun smoothScrollTo(position: Int, offset: Int) {
        val smoothScroller = SnapToStartLinearSmoothScroller(binding.root.context, offset)
        smoothScroller.targetPosition = position
        binding.rvDetails.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Does nothing while mBottomBarData is null; otherwise it pushes the cached data to the bar
     * again with false as the second argument.
     */
    override fun refreshBottomBar(serverTimestamp: Long) {
        mBottomBarData?.run {
            binding.bottomBar.setDetails(this, false)
        }
    }
}
