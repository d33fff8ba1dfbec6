/*
 * Fills a ProductDetailSelectActivity's fields from string extras of its own intent, passing each
 * through StringUtils.nullToEmpty before assignment.
 */
package com.dorsavex.modules.productinfo.detailselect.activity

import com.milania.utils.StringUtils
import router.core.autowired.api.Injector

class `ProductDetailSelectActivity$$AutowiredInjector` : Injector {
    override fun inject(obj: Any) {
        // The cast throws ClassCastException if inject gets any other object.
        val t = obj as ProductDetailSelectActivity
        t.type = StringUtils.nullToEmpty(t.intent.getStringExtra("type"))
        t.spuId = StringUtils.nullToEmpty(t.intent.getStringExtra("spuId"))
        t.detailSelectEntityJson = StringUtils.nullToEmpty(t.intent.getStringExtra("detailSelectEntityJson"))
        // The extra key is lowercase "selectinfo", unlike the field name.
        t.selectInfo = StringUtils.nullToEmpty(t.intent.getStringExtra("selectinfo"))
        t.countZero = StringUtils.nullToEmpty(t.intent.getStringExtra("countZero"))
    }
}
