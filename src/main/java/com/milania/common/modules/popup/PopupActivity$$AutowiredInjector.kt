/*
 * Copies the popupJson intent extra into PopupActivity's field; inject throws ClassCastException
 * for any object that is not a PopupActivity.
 */
package com.milania.common.modules.popup

import router.core.autowired.api.Injector

class `PopupActivity$$AutowiredInjector` : Injector {
    /**
     * A missing extra leaves popupJson null, and the screen closes without a popup.
     */
    override fun inject(obj: Any) {
        val t = obj as PopupActivity
        t.popupJson = t.intent.getStringExtra("popupJson")
    }
}
