/*
 * Fills the activity's lot ids from its launch intent by reading each string extra and parsing it
 * as an integer.
 */
package com.dorsavex.auction.modules.details.ui

import router.core.autowired.api.Injector

class `AuctionDetailActivity$$AutowiredInjector` : Injector {
    /**
     * The navigator hands the lot on as extras "activityId", "spuId" and "skuId", each a decimal string.
     */
    override fun inject(obj: Any) {
        val t = obj as AuctionDetailActivity
        // A missing or non-numeric extra becomes 0, so an absent extra and the text 12a both give
        // 0.
        t.activityId = t.intent.getStringExtra("activityId")?.toIntOrNull() ?: 0
        t.spuId = t.intent.getStringExtra("spuId")?.toIntOrNull() ?: 0
        t.skuId = t.intent.getStringExtra("skuId")?.toIntOrNull() ?: 0
    }
}
