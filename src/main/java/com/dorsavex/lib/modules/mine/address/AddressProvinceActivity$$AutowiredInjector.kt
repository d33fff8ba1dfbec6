/*
 * Copies the "ssqjson" and "source" launch extras into jsonStr and source; each is null when its
 * extra is absent.
 */
package com.dorsavex.lib.modules.mine.address

import router.core.autowired.api.Injector

class `AddressProvinceActivity$$AutowiredInjector` : Injector {
    /**
     * The address picker sends the current choice as JSON under "ssqjson"; "source" "2" ends the
     * choice at the city.
     */
    override fun inject(obj: Any) {
        val t = obj as AddressProvinceActivity
        t.jsonStr = t.intent.getStringExtra("ssqjson")
        t.source = t.intent.getStringExtra("source")
    }
}
