package com.dorsavex.lib.modules.qr.activity

import router.core.autowired.api.Injector

class `CaptureActivity$$AutowiredInjector` : Injector {
    /**
     * A screen that wants the scanned text back sends its request code under "requestCode", as an
     * int extra or as a parameter of the route; without it the page opens what it scans.
     */
    override fun inject(obj: Any) {
        val t = obj as CaptureActivity
        t.requestCode = t.intent.extras?.get("requestCode")?.toString()?.toIntOrNull() ?: 0
    }
}
