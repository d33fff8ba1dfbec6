/*
 * Mutable post summary whose full constructor takes non-null values for every field but spm, while
 * the empty constructor leaves all fields null or false.
 */
package com.dorsavex.lib.modules.post.model

class PostSummary {
    var spm: String? = null
    var id: String? = null
    var imgUrl: String? = null
    var title: String? = null
    var subTitle: String? = null
    var time: String? = null
    var tag: Boolean = false

    constructor(id: String, imgUrl: String, title: String, subTitle: String, time: String, tag: Boolean) {
        this.id = id
        this.imgUrl = imgUrl
        this.title = title
        this.subTitle = subTitle
        this.time = time
        this.tag = tag
    }

    constructor() {

    }
}
