/*
 * Sets the page's isEditMode from its launch extras.
 */
package com.dorsavex.lib.modules.mine.activity

import router.core.autowired.api.Injector

class `UserProfileInterestActivity$$AutowiredInjector` : Injector {
    /**
     * The gender step opens this page with "is_from_gender_activity" (an extra or a query
     * parameter): the page then edits the profile itself.
     */
    override fun inject(obj: Any) {
        val t = obj as UserProfileInterestActivity
        // A Boolean true and the text "true" both match through toString; missing extras or a
        // missing key give false.
        t.isEditMode = t.intent.extras?.get("is_from_gender_activity")?.toString() == "true"
    }
}
