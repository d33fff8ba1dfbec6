/*
 * Returns the group's bidding-delay flag from its basic info, giving false when the mapping, the
 * info or the flag is null.
 */
package com.dorsavex.auction.modules.entrance.util

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_LotGroupMapping

object BiddingDelayChecker {
    @JvmStatic
    fun isBiddingDelay(groupMapping: Api_NodeAUCTIONCLIENT_LotGroupMapping?): Boolean {
        return groupMapping?.groupBasicInfo?.isBiddingDelay ?: false
    }
}
