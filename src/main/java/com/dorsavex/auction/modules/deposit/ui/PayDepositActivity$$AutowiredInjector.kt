/*
 * Copies the routed extras from the launching intent into the deposit payment page's fields.
 */
package com.dorsavex.auction.modules.deposit.ui

import router.core.autowired.api.Injector

class `PayDepositActivity$$AutowiredInjector` : Injector {
    /**
     * AuctionNavigator hands on the activity and, when given, the lot's sku (as decimal
     * strings); the bidding number page hands back the payment's source.
     */
    override fun inject(obj: Any) {
        val t = obj as PayDepositActivity
        // The ids arrive as strings, so a missing or non-numeric value becomes 0: "123" gives 123
        // and "abc" gives 0.
        t.activityId = t.intent.getStringExtra("activityId")?.toIntOrNull() ?: 0
        // The "skuId" extra fills productId.
        t.productId = t.intent.getStringExtra("skuId")?.toIntOrNull() ?: 0
        // The payment source is kept in sessionId, read under the "PAY_DEPOSIT_SOURCE" key.
        t.sessionId = t.intent.getStringExtra("PAY_DEPOSIT_SOURCE")
    }
}
