/*
 * Fills ArtProductActivity's fields from router string extras: productId is parsed to an Int, so
 * "7" gives 7, and customizedNftId is copied as is, null when absent.
 */
package com.dorsavex.modules.social.art.ui

import router.core.autowired.api.Injector

class `ArtProductActivity$$AutowiredInjector` : Injector {
    /** Launch parameters come as strings; a missing or bad id leaves 0. */
    override fun inject(obj: Any) {
        val t = obj as ArtProductActivity
        t.productId = t.intent.getStringExtra("productId")?.toIntOrNull() ?: 0
        t.customizedNftId = t.intent.getStringExtra("customizedNftId")
    }
}
