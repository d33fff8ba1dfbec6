/*
 * Extends the shared throttling click listener and does its work in onSafeClick. It first reports
 * the card and its status tag to the optional listener, then opens the card's lot detail with its
 * activity, spu and sku ids. With a null listener, only the navigation happens.
 */
package com.dorsavex.auction.modules.details.recommend

import android.content.Context
import android.view.View
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo
import com.milania.common.utils.ClickThrottleListener

/**
 * A tap on a recommended auction card: the listener is told first, then the card's lot opens.
 */
class RecommendAuctionClickListener(
    private val recommendListener: RecommendAuctionListener?,
    private val spuCardInfo: Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo,
    private val statusTagText: String,
    private val context: Context
) : ClickThrottleListener() {
    override fun onSafeClick(v: View) {
        recommendListener?.onItemClick(spuCardInfo, statusTagText)
        AuctionNavigator.openLotDetail(context, spuCardInfo.activityId, spuCardInfo.spuId, spuCardInfo.skuId)
    }
}
