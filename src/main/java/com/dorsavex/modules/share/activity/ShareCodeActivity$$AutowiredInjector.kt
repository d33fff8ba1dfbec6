/*
 * Fills ShareCodeActivity's share-code JSON and its close-on-save flag from intent extras. The
 * flag reads the same extra name that ShareActivity uses.
 */
package com.dorsavex.modules.share.activity

import router.core.autowired.api.Injector

class `ShareCodeActivity$$AutowiredInjector` : Injector {
    override fun inject(obj: Any) {
        val t = obj as ShareCodeActivity
        t.mJsonShareCodeInfo = t.intent.getStringExtra("mJsonShareCodeInfo")
        t.finishOnSave = t.intent.getStringExtra("mCloseSharePageAfterLaunch").toBoolean()
    }
}
