/*
 * Copies reviewId and roundId from the launching intent into PublishActivity; each string extra
 * goes through toLongOrNull, so "12" gives 12L.
 */
package com.dorsavex.lib.modules.aesthetics

import router.core.autowired.api.Injector

class `PublishActivity$$AutowiredInjector` : Injector {
    /**
     * Ids arrive as strings; a missing or non-numeric one keeps the field's value (0: a new review).
     */
    override fun inject(obj: Any) {
        val t = obj as PublishActivity
        t.reviewId = t.intent.getStringExtra("reviewId")?.toLongOrNull() ?: t.reviewId
        t.roundId = t.intent.getStringExtra("roundId")?.toLongOrNull() ?: t.roundId
    }
}
