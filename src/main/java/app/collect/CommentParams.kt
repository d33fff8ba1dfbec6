/*
 * Holds one comment change: a type from the companion codes, the target id and id type, the cursor
 * list, and a mutable delete count.
 */
package app.collect

import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor

class CommentParams (
    val commentType: Int,
    val id: String?,
    val idType: String?,
    val commentCursorList: List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor>?
) {
    var deleteCount= 0

    companion object {
        val TYPE_ADD=1

        val TYPE_DELETE=2

        val TYPE_UPDATE_DATA=4
    }
}
