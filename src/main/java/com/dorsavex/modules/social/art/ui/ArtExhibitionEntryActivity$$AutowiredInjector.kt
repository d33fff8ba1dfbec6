/*
 * Copies the inviterUserId router extra into ArtExhibitionEntryActivity, parsing the string as a
 * Long; for example, "42" gives 42.
 */
package com.dorsavex.modules.social.art.ui

import router.core.autowired.api.Injector

class `ArtExhibitionEntryActivity$$AutowiredInjector` : Injector {
    /** Route parameters come as strings; a missing or bad id leaves 0 (no inviter). */
    override fun inject(obj: Any) {
        val t = obj as ArtExhibitionEntryActivity
        t.inviterUserId = t.intent.getStringExtra("inviterUserId")?.toLongOrNull() ?: 0
    }
}
