/*
 * Fills the activity's postId from its launch intent, parsing the string extra into a number.
 */
package com.dorsavex.modules.social.article.ui

import router.core.autowired.api.Injector

class `LongArticleActivity$$AutowiredInjector` : Injector {
    /** Launch parameters come as strings; a missing or bad id leaves 0. */
    override fun inject(obj: Any) {
        val t = obj as LongArticleActivity
        t.postId = t.intent.getStringExtra("postId")?.toIntOrNull() ?: 0
    }
}
