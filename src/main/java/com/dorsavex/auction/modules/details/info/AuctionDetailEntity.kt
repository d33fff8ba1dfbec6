/*
 * Bundles lot auction info with deposit paying info in one open holder that subclasses can extend.
 */
package com.dorsavex.auction.modules.details.info

import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_DepositPayingInfoV2
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_LotAuctionInfo

open class AuctionDetailEntity (
        val lotAuctionInfo: Api_AUCTIONCLIENT_LotAuctionInfo,
        val depositPayingInfoV2: Api_AUCTIONCLIENT_DepositPayingInfoV2
)
