/*
 * Pairs a proxy-bid validation result with whether the request came from bidding by agent.
 */
package com.dorsavex.auction.modules.details.bidstate

import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_ValidSetProxyBidResult

data class ValidSetProxyBidResultVM(
    val result: Api_AUCTIONCLIENT_ValidSetProxyBidResult,
    val fromBidByAgent: Boolean
)
