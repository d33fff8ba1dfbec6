/*
 * Copies the order number extra into ShareOrderActivity; a missing extra leaves it null.
 */
package com.dorsavex.modules.share.activity

import router.core.autowired.api.Injector

class `ShareOrderActivity$$AutowiredInjector` : Injector {
    override fun inject(obj: Any) {
        val t = obj as ShareOrderActivity
        t.order = t.intent.getStringExtra("order")
    }
}
