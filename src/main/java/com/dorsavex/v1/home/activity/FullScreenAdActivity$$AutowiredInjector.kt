/*
 * Fills FullScreenAdActivity's resourceJson from its launch intent.
 */
package com.dorsavex.v1.home.activity

import router.core.autowired.api.Injector

class `FullScreenAdActivity$$AutowiredInjector` : Injector {
    /**
     * The startup ad step sends the resource as JSON under "creativeModelList"; it fills
     * resourceJson.
     */
    override fun inject(obj: Any) {
        // Throws ClassCastException for any other object; a missing extra leaves resourceJson
        // null.
        val t = obj as FullScreenAdActivity
        t.resourceJson = t.intent.getStringExtra("creativeModelList")
    }
}
