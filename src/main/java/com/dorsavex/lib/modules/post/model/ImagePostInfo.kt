/*
 * PostInfo subtype adding an image ratio, related topics and string tags.
 */
package com.dorsavex.lib.modules.post.model

class ImagePostInfo : PostInfo() {
    var imgRatio: Float = 0.toFloat()
    var topicListBeans : List<PostTopic>? = null
    var tags : List<String>? = null
}
