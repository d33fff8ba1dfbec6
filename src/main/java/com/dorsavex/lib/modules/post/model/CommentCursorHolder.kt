/*
 * Holds an optional list of comment cursor nodes, referenced by PostInfo.comment.
 */
package com.dorsavex.lib.modules.post.model

import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor

class CommentCursorHolder {
    var commentCursorList: List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor>? = null
}
