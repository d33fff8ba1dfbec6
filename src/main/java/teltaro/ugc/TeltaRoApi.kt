/*
 * Wraps topic and post endpoints in a companion object, so callers use them as TeltaRoApi.loadX
 * without an instance. Each public load method packs its arguments into a private AsyncWork task
 * and passes it, with the caller's EmptyCallback, to BaseFacade.execute. The task's doWork calls
 * the matching private request method, which builds the API request, sends it through
 * BaseFacade.request and returns the response when returnCode is 0. On any other code it stores
 * the code and message with BaseFacade.setPendingMessage and returns null, or false for the
 * boolean calls. updateLikeList separately edits a local like list for the session user.
 */
package teltaro.ugc

import com.dorsavex.m.app.client.api.request.TeltaRo_DelUgc
import com.dorsavex.m.app.client.api.request.TeltaRo_GetTopicTalkResult
import com.dorsavex.m.app.client.api.request.Node_teltaRo_GetTopicInfo
import com.dorsavex.m.app.client.api.request.Node_teltaRo_GetTopicPostList
import com.dorsavex.m.app.client.api.request.YitShopContentService_LikePost
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_PageParameter_Node
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_PostLikeInfo_Node
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicInfo_Node
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicPostDetail_ArrayResp_Node
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicTalkPostListResult
import com.dorsavex.m.app.client.facade.AsyncWork
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.base.app.AppSession

class TeltaRoApi  : BaseFacade() {

    companion object TopicCalls {
        fun loadTopicPosts(postId: String, topicId: String, page: Int, viewHandler: EmptyCallback<Api_TELTARO_TopicPostDetail_ArrayResp_Node?>) {
            BaseFacade.execute(TeltaRoApi.TopicCalls.TopicPostsTask(postId, topicId, page), viewHandler)
        }

        /**
         * Pages are fixed at 20 items with offset page * 20, so page 0 covers items 0 to 19 and
         * page 2 starts at 40. Both IDs go through Integer.parseInt, which throws
         * NumberFormatException on non-numeric text rather than returning null.
         */
        private fun requestTopicPosts(postId: String, topicId: String, page: Int): Api_TELTARO_TopicPostDetail_ArrayResp_Node? {
            val offsetNode = Api_TELTARO_PageParameter_Node()
            offsetNode.limit = 20
            offsetNode.offset = page * 20
            val api = Node_teltaRo_GetTopicPostList(Integer.parseInt(topicId), offsetNode)
            api.setPostId(Integer.parseInt(postId))
            BaseFacade.request(api)
            // Only code 0 counts as success; any other code, positive or negative, takes the
            // pending-message path.
            if (api.returnCode == 0) {
                return api.response
            }
            BaseFacade.setPendingMessage(SimpleMsg(api.returnCode, api.returnMessage))
            return null
        }

        fun loadTopicInfo(topicId: String, viewHandler: EmptyCallback<Api_TELTARO_TopicInfo_Node?>) {
            BaseFacade.execute(TeltaRoApi.TopicCalls.TopicInfoTask(topicId), viewHandler)
        }

        private fun requestTopicInfo(topicId: String): Api_TELTARO_TopicInfo_Node? {
            val api = Node_teltaRo_GetTopicInfo(Integer.parseInt(topicId))
            BaseFacade.request(api)
            if (api.returnCode == 0) {
                return api.response
            }
            BaseFacade.setPendingMessage(SimpleMsg(api.returnCode, api.returnMessage))
            return null
        }

        fun loadTopicTalk(topicId: String, sortType: String, cursor: Int, page: Int, viewHandler: EmptyCallback<Api_TELTARO_TopicTalkPostListResult?>) {
            BaseFacade.execute(TeltaRoApi.TopicCalls.TopicTalkTask(topicId, sortType, cursor, page), viewHandler)
        }

        private fun requestTopicTalk(topicId: String, sortType: String, cursor: Int, page: Int): Api_TELTARO_TopicTalkPostListResult? {
            // Uses the same page size of 20 as the post list: page 3 gives 60 as the third
            // argument, and cursor is passed through unchanged next to it.
            val api = TeltaRo_GetTopicTalkResult(Integer.parseInt(topicId), sortType, page * 20, cursor, 20)
            BaseFacade.request(api)
            if (api.returnCode == 0) {
                return api.response
            }
            BaseFacade.setPendingMessage(SimpleMsg(api.returnCode, api.returnMessage))
            return null
        }

        fun loadLikePost(postId: Long, like: Boolean, type: String, viewHandler: EmptyCallback<Boolean>) {
            BaseFacade.execute(TeltaRoApi.TopicCalls.LikePostTask(postId, like, type), viewHandler)
        }

        private fun requestLikePost(postId: Long, like: Boolean, type: String): Boolean {
            val api = YitShopContentService_LikePost(type, postId, like)
            BaseFacade.request(api)
            if (api.returnCode == 0) {
                // A false here is the server's answer, but a failed call also returns false, so
                // only the pending message tells the two apart.
                return api.response.value
            }
            BaseFacade.setPendingMessage(SimpleMsg(api.returnCode, api.returnMessage))
            return false
        }

        fun loadDeleteUgc(postId: Int, viewHandler: EmptyCallback<Boolean>) {
            BaseFacade.execute(TeltaRoApi.TopicCalls.DeleteUgcTask(postId), viewHandler)
        }

        private fun requestDeleteUgc(postId: Int): Boolean {
            val api = TeltaRo_DelUgc(postId)
            BaseFacade.request(api)
            if (api.returnCode == 0) {
                return api.response.value
            }
            BaseFacade.setPendingMessage(SimpleMsg(api.returnCode, api.returnMessage))
            return false
        }

        fun updateLikeList(likeList: ArrayList<Api_TELTARO_PostLikeInfo_Node>, like: Boolean) {
            // Stays -1 when the session user has no entry, in which case nothing is removed.
            var updatePosition = -1
            if (!like) {
                for (i in 0 until likeList.size) {
                    // Compares against the session user's id turned into a string, the same form
                    // written to userId when liking; only the first match is removed.
                    if (likeList[i].userId == "" + AppSession.getInstance().userInfo.id) {
                        updatePosition = i
                        break
                    }
                }
                if (updatePosition != -1) {
                    likeList.removeAt(updatePosition)
                }
            } else {
                // Liking prepends a new entry with the session user's avatar and id and does not
                // check for an existing one, so two like calls in a row leave two entries.
                val likeNode = Api_TELTARO_PostLikeInfo_Node()
                likeNode.avatar = AppSession.getInstance().userInfo.headImgUrl
                likeNode.userId = "" + AppSession.getInstance().userInfo.id
                likeList.add(0, likeNode)
            }
        }

        /**
         * Each task class only forwards its constructor arguments to the matching private request
         * method in doWork. It can reach those private methods because it is nested in the same
         * companion object.
         */
        private class DeleteUgcTask(private val postId: Int) : AsyncWork<Boolean?> {
            public override fun doWork(): Boolean {
                return requestDeleteUgc(postId)
            }
        }

        private class TopicInfoTask(private val topicId: String) : AsyncWork<Api_TELTARO_TopicInfo_Node?> {
            public override fun doWork(): Api_TELTARO_TopicInfo_Node? {
                return requestTopicInfo(topicId)
            }
        }

        private class TopicPostsTask(private val postId: String, private val topicId: String, private val page: Int) : AsyncWork<Api_TELTARO_TopicPostDetail_ArrayResp_Node?> {
            public override fun doWork(): Api_TELTARO_TopicPostDetail_ArrayResp_Node? {
                return requestTopicPosts(postId, topicId, page)
            }
        }

        private class TopicTalkTask(private val topicId: String, private val sortType: String, private val cursor: Int, private val page: Int) : AsyncWork<Api_TELTARO_TopicTalkPostListResult?> {
            public override fun doWork(): Api_TELTARO_TopicTalkPostListResult? {
                return requestTopicTalk(topicId, sortType, cursor, page)
            }
        }

        private class LikePostTask(private val postId: Long, private val like: Boolean, private val type: String) : AsyncWork<Boolean?> {
            public override fun doWork(): Boolean {
                return requestLikePost(postId, like, type)
            }
        }
    }

}
