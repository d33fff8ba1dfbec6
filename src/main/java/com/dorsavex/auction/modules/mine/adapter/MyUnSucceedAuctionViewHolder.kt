/*
 * Binds the row for a lot the user did not win, after the base holder's binding. The description
 * always shows in tvDesc. A non-empty remark is added in tvDesc2 in red, and then both views use
 * size 12 instead of 15. The go-to-see button is always shown and reported as an exposure, and its
 * click reports trackClick before opening the lot.
 */
package com.dorsavex.auction.modules.mine.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.dorsavex.auction.R
import com.dorsavex.auction.databinding.YitAuctionItemMyAuctionProductItemBinding
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionActivityViewModel
import com.dorsavex.auction.modules.mine.viewmodel.MyAuctionFragmentViewModel
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionLotRecord
import com.milania.common.utils.ClickThrottleListener

class MyUnSucceedAuctionViewHolder(binding: YitAuctionItemMyAuctionProductItemBinding) :
    BaseMyAuctionViewHolder(binding) {

    override fun bind(
        lotRecord: Api_AUCTIONCLIENT_AuctionLotRecord,
        myAuctionActivityViewModel: MyAuctionActivityViewModel,
        myAuctionFragmentViewModel: MyAuctionFragmentViewModel,
        progressCallback: MyAuctionProgressCallback?,
        cancelBidByAgentSucceedCallback: () -> Unit,
        myAuctionItemSAStatCallback: MyAuctionItemStatCallback
    ) {
        super.bind(
            lotRecord,
            myAuctionActivityViewModel,
            myAuctionFragmentViewModel,
            progressCallback,
            cancelBidByAgentSucceedCallback,
            myAuctionItemSAStatCallback
        )

        with(binding) {
            // This value is captured before the listener is built; when it is null, a click is
            // still reported but nothing opens.
            val lotAuctionInfo = lotRecord.auctionLotCardInfo?.lotAuctionInfo

            // A null remark and an empty one both take this branch, which hides tvDesc2.
            if (lotRecord.remark.isNullOrEmpty()) {
                with(tvDesc2) {
                    visibility = View.GONE
                }
                with(tvDesc) {
                    visibility = View.VISIBLE
                    setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                    // TextView.setTextSize with a plain float reads the value as scaled pixels.
                    setTextSize(15f)
                    text = lotRecord.desc
                }
            } else {
                with(tvDesc2) {
                    visibility = View.VISIBLE
                    setTextColor(ContextCompat.getColor(mContext,R.color.color_C13B38))
                    setTextSize(12f)
                    text = lotRecord.remark
                }

                with(tvDesc) {
                    visibility = View.VISIBLE
                    setTextColor(ContextCompat.getColor(mContext,R.color.color_333333))
                    setTextSize(12f)
                    text = lotRecord.desc
                }
            }

            // 去看看事件上报
            tvGoToSee.visibility = View.VISIBLE
            myAuctionItemSAStatCallback.trackExposure(lotRecord,tvGoToSee.text.toString())
            // Click handling lives in onSafeClick of a ClickThrottleListener rather than a plain
            // lambda, and it reads the lotRecord and callback captured from this bind.
            tvGoToSee.setOnClickListener(object : ClickThrottleListener(){
                override fun onSafeClick(v: View) {
                    myAuctionItemSAStatCallback.trackClick(lotRecord,tvGoToSee.text.toString(),isBidByAgent())
                    lotAuctionInfo?.let {
                        openAuctionLot(it)
                    }
                }
            })

        }

    }
}
