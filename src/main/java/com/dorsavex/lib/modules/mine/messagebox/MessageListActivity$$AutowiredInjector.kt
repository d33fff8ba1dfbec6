/*
 * Copies the "segmentKey" launch extra into the activity's segmentKey field; the field is null
 * when the extra is absent.
 */
package com.dorsavex.lib.modules.mine.messagebox

import router.core.autowired.api.Injector

class `MessageListActivity$$AutowiredInjector` : Injector {
    override fun inject(obj: Any) {
        val t = obj as MessageListActivity
        t.segmentKey = t.intent.getStringExtra("segmentKey")
    }
}
