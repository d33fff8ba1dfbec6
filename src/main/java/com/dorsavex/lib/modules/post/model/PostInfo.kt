/*
 * Mutable base model for a post: identity, author, text, share, collect, comment and like
 * counters, like state, product lists and segments; ImagePostInfo extends it.
 */
package com.dorsavex.lib.modules.post.model

import com.dorsavex.m.app.client.api.resp.Api_DynamicEntity
import com.dorsavex.m.app.client.api.resp.Api_SPU_SpuInfo

open class PostInfo {
    var type: Int = 0
    var imgUrl: String? = null
    /**
     * Like the three lists below, this is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String
    var postUserId: Long = 0
    var title: String? = null
    var time : String? = null
    var subTitle: String? = null
    var shareCount: Long = 0
    var collectCount: Long = 0
    var commentCount: Long = 0
    var islike: Boolean = false
    var likeCount: Long = 0
    var spm: String? = null
    lateinit var recommendSpuInfoList: List<Api_SPU_SpuInfo>
    lateinit var spuInfoList: List<Api_SPU_SpuInfo>
    lateinit var segs: List<Api_DynamicEntity>
    fun setCollect(collect: Boolean) {

    }

    var comment: CommentCursorHolder? = null
}
