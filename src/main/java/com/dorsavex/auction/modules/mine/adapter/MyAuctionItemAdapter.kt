/*
 * Supplies one vlayout DelegateAdapter section that shows one tab of the user's auction records as
 * a single linear list. The tab value, and for the bidding tab each lot's auction state, choose a
 * view type. onCreateViewHolder maps that type to one of four holder subclasses over the same
 * inflated layout. Every holder then receives the same view models and callbacks in bind. An
 * unknown tab value or view type throws IllegalStateException.
 */
package com.dorsavex.auction.modules.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionItemMyAuctionProductItemBinding
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionActivityViewModel
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionFragmentViewModel
import com.dorsavex.auction.AuctionUtils
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionLotRecord
import com.milania.common.widgets.countdown.CountDownLayout

/**
 * 我的竞拍 列表适配器
 */
class MyAuctionItemAdapter(
        private val tabValue : String,
        val lotRecords : List<Api_AUCTIONCLIENT_AuctionLotRecord>,
        private val activityViewModel: MyAuctionActivityViewModel,
        private val fragmentViewModel: MyAuctionFragmentViewModel,
        private val statCallback : MyAuctionItemStatCallback,
        private val cancelCallback: () -> Unit,
        private val shareCallback: MyAuctionProgressCallback?
) : DelegateAdapter.Adapter<BaseMyAuctionViewHolder>() {

    /**
     * Applied once per created holder, so recycled rows keep the custom countdown layout with
     * hours removed and days hidden. bind only cancels and re-registers the countdowns.
     */
    private fun configureCountDown(layout: CountDownLayout) {
        layout.setCountDownLayoutId(R.layout.my_auction_count_down)
        layout.setRemoveHour(true)
        layout.setShowDay(false)
    }

    /**
     * One item per row in a single column.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * The count follows the list passed to the constructor.
     */
    override fun getItemCount() = lotRecords.size

    /**
     * Example: tab "BIDDING_LOT" with a state that AuctionUtils.isInit accepts gives 11, which
     * becomes MyInitAuctionViewHolder. "PURCHASED_LOT" gives 24 for every position, which becomes
     * MySucceedAuctionViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val auctionLotCardInfo = lotRecords[position].auctionLotCardInfo
        val auctionState = auctionLotCardInfo?.lotAuctionInfo?.auctionState
        return when(tabValue) {
            "BIDDING_LOT"
            -> {
                // 区分拍卖初始化和其他状态
                if(AuctionUtils.isInit(auctionState)){
                    11
                }else{
                    12
                }
            }
            "NOT_PURCHASED_LOT"-> 25
            "PURCHASED_LOT"->24
            else->throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMyAuctionViewHolder {
        // The layout is inflated against the parent for layout params without being attached. The
        // countdowns are configured before the holder is built.
        val binding = YitAuctionItemMyAuctionProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        configureCountDown(binding.cdlAlongsideDesc)
        configureCountDown(binding.cdlAlongsideDesc2)
        return when(viewType) {
            11 -> MyInitAuctionViewHolder(binding)
            12 -> MyBiddingAuctionViewHolder(binding)
            24 -> MySucceedAuctionViewHolder(binding)
            25 -> MyUnSucceedAuctionViewHolder(binding)
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: BaseMyAuctionViewHolder, position: Int) {
        // The position indexes lotRecords directly, so it must stay within getItemCount.
        holder.bind(lotRecords[position], activityViewModel,fragmentViewModel,shareCallback,cancelCallback,statCallback)
    }
}
