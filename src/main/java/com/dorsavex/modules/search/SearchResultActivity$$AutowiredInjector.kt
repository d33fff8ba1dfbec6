/*
 * Fills SearchResultActivity's q and tabsType from the intent extras of the same names, as the
 * search page sends them. The object must be that activity or the cast throws.
 */
package com.dorsavex.modules.search

import com.milania.utils.StringUtils
import router.core.autowired.api.Injector

class `SearchResultActivity$$AutowiredInjector` : Injector {
    override fun inject(obj: Any) {
        val t = obj as SearchResultActivity
        t.q = StringUtils.nullToEmpty(t.intent.getStringExtra("q"))
        t.tabsType = StringUtils.nullToEmpty(t.intent.getStringExtra("tabsType"))
    }
}
