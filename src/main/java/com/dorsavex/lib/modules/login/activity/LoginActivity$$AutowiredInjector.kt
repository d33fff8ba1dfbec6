/*
 * Copies the two string extras into LoginActivity's public fields; a missing extra overwrites its
 * field with null.
 */
package com.dorsavex.lib.modules.login.activity

import router.core.autowired.api.Injector

class `LoginActivity$$AutowiredInjector` : Injector {
    /**
     * LoginNavigator and LoginInterceptor send the interrupted route as "navigatorPostcard";
     * LoginNavigator adds "toastMsg".
     */
    override fun inject(obj: Any) {
        val t = obj as LoginActivity
        val i = t.intent
        t.navigatorPostcard = i.getStringExtra("navigatorPostcard")
        t.toastMsg = i.getStringExtra("toastMsg")
    }
}
