/*
 * Copies router string extras into ShopHomeActivity. A missing or non-integer shopId, such as
 * "12a", becomes 0; the name and source page stay nullable.
 */
package com.dorsavex.modules.shop.home.ui

import router.core.autowired.api.Injector

class `ShopHomeActivity$$AutowiredInjector` : Injector {
    override fun inject(obj: Any) {
        val t = obj as ShopHomeActivity
        t.shopId = t.intent.getStringExtra("shopId")?.toIntOrNull() ?: 0
        t.shopName = t.intent.getStringExtra("shopName")
        t.sourcePage = t.intent.getStringExtra("sourcePage")
    }
}
