/*
 * Declares the reporting hooks that a row of the auction list calls: item status, exposure and
 * click events keyed by each button's label text, the share button being shown, and a reset.
 */
package com.dorsavex.auction.modules.mine.adapter

import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionLotRecord

interface MyAuctionItemStatCallback {
    /**
     * 上报列表Item的状态
     */
    fun trackStatus(lotRecord: Api_AUCTIONCLIENT_AuctionLotRecord,isBidByAgent: Boolean)

    /**
     * 上报列表Item的状态
     */
    fun trackLotRecord(info: Api_AUCTIONCLIENT_AuctionLotRecord)

    /**
     * 上报点击事件
     */
    fun trackClick(info: Api_AUCTIONCLIENT_AuctionLotRecord,btnType: String,isBidByAgent: Boolean)

    /**
     * 上报曝光事件
     */
    fun trackExposure(info: Api_AUCTIONCLIENT_AuctionLotRecord,btnType: String)

    /**
     * 上报分享按钮展现事件
     */
    fun trackShareShow()

    /**
     * 重置状态
     */
    fun reset()
}
