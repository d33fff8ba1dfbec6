/*
 * Copies the activity's launch extras into its fields when the router injects it, parsing the two
 * ids as integers.
 */
package com.dorsavex.lib.modules.topic.activity

import router.core.autowired.api.Injector

class `PostPublishActivity$$AutowiredInjector` : Injector {
    /**
     * Ids arrive as strings; a missing or non-numeric one keeps the field's value (0: a new post).
     */
    override fun inject(obj: Any) {
        val t = obj as PostPublishActivity
        t.topicId = t.intent.getStringExtra("topicId")?.toIntOrNull() ?: t.topicId
        t.editPostId = t.intent.getStringExtra("editPostId")?.toIntOrNull() ?: t.editPostId
        // Unlike the ids, topicTag becomes null when the extra is absent.
        t.topicTag = t.intent.getStringExtra("topicTag")
    }
}
