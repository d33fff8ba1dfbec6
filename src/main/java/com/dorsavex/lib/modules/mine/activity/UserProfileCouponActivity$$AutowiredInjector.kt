/*
 * Copies the "image_url" launch extra into the page's imageUrl field; the field becomes null when
 * the extra is absent.
 */
package com.dorsavex.lib.modules.mine.activity

import router.core.autowired.api.Injector

class `UserProfileCouponActivity$$AutowiredInjector` : Injector {
    /**
     * The profile steps send the coupon picture under "image_url".
     */
    override fun inject(obj: Any) {
        val t = obj as UserProfileCouponActivity
        t.imageUrl = t.intent.getStringExtra("image_url")
    }
}
