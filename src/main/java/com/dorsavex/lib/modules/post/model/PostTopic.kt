/*
 * Mutable topic-post model with image size, texts, tags and counters; imgWidth and imgHeight stay
 * 0 until set.
 */
package com.dorsavex.lib.modules.post.model

class PostTopic {
    var id: String? = null
    var postUserId: String? = null
    var imgUrl: String? = null
    var imgWidth = 0
    var imgHeight = 0
    var title: String? = null
    var subTitle: String? = null
    var tags: List<String>? = null
    var shareCount: Long = 0
    var spm: String? = null
    var commentCount: Long = 0
    fun setCollect(collect: Boolean) {

    }
}
