/*
 * Copies the routed payment session id from the launching intent into the bidding number page.
 */
package com.dorsavex.auction.modules.deposit.ui

import router.core.autowired.api.Injector

class `BiddingNumberActivity$$AutowiredInjector` : Injector {
    /**
     * The deposit payment hands on its payment session under "sessionId".
     */
    override fun inject(obj: Any) {
        val t = obj as BiddingNumberActivity
        // This is null when the intent has no "sessionId" extra.
        t.sessionId = t.intent.getStringExtra("sessionId")
    }
}
