/*
 * Fills LiveActivity.roomNo from the intent's roomNo string extra, leaving null when the extra is
 * missing.
 */
package com.dorsavex.module.live.activity

import router.core.autowired.api.Injector

class `LiveActivity$$AutowiredInjector` : Injector {
    override fun inject(obj: Any) {
        val t = obj as LiveActivity
        t.roomNo = t.intent.getStringExtra("roomNo")
    }
}
