/*
 * Pairs a lot's auction info with the user's brief auction info; unlike AuctionDetailEntity it is
 * final.
 */
package com.dorsavex.auction.modules.details.info

import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_LotAuctionInfo
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_MyAuctionBriefInfo

class LotDetailEntity(
        val lotAuctionInfo: Api_AUCTIONCLIENT_LotAuctionInfo,
        val myDepositInfo : Api_AUCTIONCLIENT_MyAuctionBriefInfo
)
