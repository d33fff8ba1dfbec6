/*
 * Fills the live room's activity id from the intent that launched it when the router calls inject
 * on the activity.
 */
package com.dorsavex.auction.modules.live

import router.core.autowired.api.Injector

class `AuctionLiveActivity$$AutowiredInjector` : Injector {
    /**
     * The activity id comes as a decimal string, as the navigator's postcards carry ints.
     */
    override fun inject(obj: Any) {
        val t = obj as AuctionLiveActivity
        // A missing or non-numeric extra, such as "abc", gives 0.
        t.activityId = t.intent.getStringExtra("activityId")?.toIntOrNull() ?: 0
    }
}
