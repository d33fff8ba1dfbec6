/*
 * Sets ShareActivity's close-after-launch flag from a string extra of its intent. The flag is true
 * only for the text "true", in any case.
 */
package com.dorsavex.modules.share.activity

import router.core.autowired.api.Injector

class `ShareActivity$$AutowiredInjector` : Injector {
    override fun inject(obj: Any) {
        val t = obj as ShareActivity
        t.mCloseSharePageAfterLaunch = t.intent.getStringExtra("mCloseSharePageAfterLaunch").toBoolean()
    }
}
