/*
 * Runs the base bind first and then fills the bidding fields; a record without lot auction info
 * stops right after the base bind. A leading lot reads 领先 and an outbid one reads 出局. Only outbid
 * lots show the continue button, which logs an exposure at bind time and, on a throttled click,
 * logs the click before opening the lot detail with true as its last argument.
 */
package com.dorsavex.auction.modules.mine.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionItemMyAuctionProductItemBinding
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionActivityViewModel
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionFragmentViewModel
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionLotRecord
import com.milania.common.utils.ClickThrottleListener

/**
 * Binds a lot being bid on: whether the user leads, its desc, and, when outbid, a button that
 * opens the lot with its bid dialog to bid again.
 */
class MyBiddingAuctionViewHolder(binding: YitAuctionItemMyAuctionProductItemBinding) :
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
        // Returning here leaves the status, desc and button as the base bind left them.
        val lotAuctionInfo = lotRecord.auctionLotCardInfo?.lotAuctionInfo ?: return
        binding.tvBidByAgentStatus.visibility = View.VISIBLE
        binding.tvBidByAgentStatus.text = if (lotRecord.ahead) "领先" else "出局"
        binding.tvDesc.visibility = View.VISIBLE
        binding.tvDesc.text = lotRecord.desc
        // The remark line hides when the remark is null or empty; otherwise it shows in red.
        binding.tvDesc2.visibility = if (lotRecord.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDesc2.setTextColor(ContextCompat.getColor(mContext, R.color.color_C13B38))
        binding.tvDesc2.text = lotRecord.remark
        if (!lotRecord.ahead) {
            binding.tvContinue.visibility = View.VISIBLE
            // The exposure is logged on every bind of an outbid row, with the button's current
            // text as its type.
            statCallback.trackExposure(lotRecord, binding.tvContinue.text.toString())
            binding.tvContinue.setOnClickListener(object : ClickThrottleListener() {
                override fun onSafeClick(v: View) {
                    // Click tracking sends the same button text together with whether the record
                    // is a proxy bid.
                    statCallback.trackClick(lotRecord, binding.tvContinue.text.toString(), isBidByAgent())
                    AuctionNavigator.openLotDetail(mContext, lotAuctionInfo.amActivityId, lotAuctionInfo.spuId,
                        lotAuctionInfo.skuId, true)
                }
            })
        }
    }
}
