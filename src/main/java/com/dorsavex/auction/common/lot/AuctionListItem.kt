/*
 * One row of the auction list, holding either a lot group header or a single lot. Which one is set
 * depends on the constructor used, and the other field stays null.
 */
package com.dorsavex.auction.common.lot

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotAuctionInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotGroup

class AuctionListItem {
    var lotGroup: Api_NodeAUCTIONCLIENT_LotGroup? = null
    var lotAuctionInfo: Api_NodeAUCTIONCLIENT_LotAuctionInfo? = null
    constructor(lotGroup: Api_NodeAUCTIONCLIENT_LotGroup?) {
        this.lotGroup = lotGroup
    }
    constructor(lotAuctionInfo: Api_NodeAUCTIONCLIENT_LotAuctionInfo?) {
        this.lotAuctionInfo = lotAuctionInfo
    }
}
