/*
 * Pairs one nullable lot auction info with a mutable deprecation flag; it is a plain class, so
 * equality is by identity.
 */
package com.dorsavex.auction.entrance.model

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo

class TopSpuInfo(
    var auctionInfo: Api_NodeAUCTIONCLIENT_LotAuctionInfo?, var isDeprecated: Boolean
)
