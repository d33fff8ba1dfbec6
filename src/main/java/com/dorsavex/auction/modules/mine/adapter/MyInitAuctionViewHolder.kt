/*
 * Runs the base bind first; without lot auction info the row keeps only what the base bind set.
 * For a lot before its auction, the go-to-see button is always shown. It logs an exposure on every
 * bind and, on a throttled click, logs the click and hands the lot to the base class's
 * openAuctionLot.
 */
package com.dorsavex.auction.modules.mine.adapter

import android.view.View
import com.dorsavex.auction.databinding.YitAuctionItemMyAuctionProductItemBinding
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionActivityViewModel
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionFragmentViewModel
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionLotRecord
import com.milania.common.utils.ClickThrottleListener

/**
 * Binds a lot the user bid on (by proxy) before its auction started: its desc and a go-to-see
 * button.
 */
class MyInitAuctionViewHolder(binding: YitAuctionItemMyAuctionProductItemBinding) :
    BaseMyAuctionViewHolder(binding) {

    override fun bind(
        lotRecord: Api_AUCTIONCLIENT_AuctionLotRecord,
        activityViewModel: MyAuctionActivityViewModel,
        fragmentViewModel: MyAuctionFragmentViewModel,
        shareCallback: MyAuctionProgressCallback?,
        cancelCallback: () -> Unit,
        statCallback: MyAuctionItemStatCallback
    ) {
        super.bind(lotRecord, activityViewModel, fragmentViewModel, shareCallback, cancelCallback, statCallback)
        // Returns before the desc and the button are set when the card or its lot info is missing.
        val lotAuctionInfo = lotRecord.auctionLotCardInfo?.lotAuctionInfo ?: return
        binding.tvDesc.visibility = View.VISIBLE
        binding.tvDesc.text = lotRecord.desc
        // The remark line hides for a null or empty remark.
        binding.tvDesc2.visibility = if (lotRecord.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDesc2.text = lotRecord.remark
        binding.tvGoToSee.visibility = View.VISIBLE
        // Logged each time the row binds, so scrolling back to the row logs it again.
        statCallback.trackExposure(lotRecord, binding.tvGoToSee.text.toString())
        binding.tvGoToSee.setOnClickListener(object : ClickThrottleListener() {
            override fun onSafeClick(v: View) {
                statCallback.trackClick(lotRecord, binding.tvGoToSee.text.toString(), isBidByAgent())
                openAuctionLot(lotAuctionInfo)
            }
        })
    }
}
