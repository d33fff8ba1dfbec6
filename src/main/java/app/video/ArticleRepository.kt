/*
 * Loads an article's details and post-processes the response before returning it.
 * fetchArticleDetails runs loadArticleDetails as async work and passes the result to the callback.
 * loadArticleDetails requests fixed first pages of likes and comments, picks one head video
 * rendition by network type, and replaces each segment URL with config content. It throws nothing:
 * failures go through BaseFacade.setPendingMessage, and it returns null when the API call fails.
 */
package app.video

import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.api.request.Node_article_GetArticleDetails
import com.dorsavex.m.app.client.api.resp.API_LIKE_PageParameter
import com.dorsavex.m.app.client.api.resp.Api_ARTICLE_ArticleDetails_Node
import com.dorsavex.m.app.client.api.resp.Api_NodeSEGMENT_SegmentInfo
import com.dorsavex.m.app.client.api.resp.Api_YITSHOPCOMMENTSERVICE_PageParameter
import com.dorsavex.m.app.client.facade.AsyncWork
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.config.YitConfig
import com.milania.utils.Logger
import com.milania.utils.app.NetworkUtils2
import com.milania.yitbridge.YitBridgeTrojan

class ArticleRepository : BaseFacade() {

    companion object {

        /**
         * The work body only delegates, so all selection and error handling is in
         * loadArticleDetails.
         */
        fun fetchArticleDetails(
            nid: String?,
            segmentOffset: String?,
            viewHandler: EmptyCallback<Api_ARTICLE_ArticleDetails_Node>
        ) {
            BaseFacade.execute(object : AsyncWork<Any?> {
                override fun doWork(): Api_ARTICLE_ArticleDetails_Node? {
                    return loadArticleDetails(nid, segmentOffset)
                }
            }, viewHandler)
        }

        /**
         * Returns the response with videoData and segment URLs changed in place, or null when
         * returnCode is non-zero.
         */
        fun loadArticleDetails(
            nid: String?,
            segmentOffset: String?
        ): Api_ARTICLE_ArticleDetails_Node? {
            val likeParam = API_LIKE_PageParameter()
            val paramCommemnt: Api_YITSHOPCOMMENTSERVICE_PageParameter =
                Api_YITSHOPCOMMENTSERVICE_PageParameter()
            // First page only: offset 0, with 10 likes and 20 comments.
            likeParam.offset = 0
            likeParam.limit = 10
            paramCommemnt.offset = 0
            paramCommemnt.limit = 20
            // A null nid becomes 0; a non-numeric nid makes Integer.parseInt throw
            // NumberFormatException before any request is sent.
            val API: ApiCall<Api_ARTICLE_ArticleDetails_Node> = Node_article_GetArticleDetails(
                if (nid == null) 0 else Integer.parseInt(nid),
                segmentOffset,
                likeParam,
                paramCommemnt
            )
            BaseFacade.request(API)
            if (API.returnCode == 0) {
                if (API.response.postDetail.headVideoInfo != null) {
                    // 按网络类型选择视频转码格式
                    for (data in API.response.postDetail.headVideoInfo.videoDataList) {
                        // Network type 1 prefers HLS_230 over FHD_40, and any other type prefers
                        // HLS_220 over HD_30. The preferred mode ends the loop, but a fallback is
                        // only assigned, so a later entry can replace it: with list FHD_40,
                        // HLS_230 on type 1, videoData ends as HLS_230. With no match, videoData
                        // keeps its earlier value.
                        if (1 == NetworkUtils2.getActiveNetworkType(YitBridgeTrojan.getApplicationContext())) {
                            if ("HLS_230" == data.transcodeMode) {
                                API.response.postDetail.headVideoInfo.videoData = data
                                break
                            }
                            if ("FHD_40" == data.transcodeMode) {
                                API.response.postDetail.headVideoInfo.videoData = data
                            }
                        } else {
                            if ("HLS_220" == data.transcodeMode) {
                                API.response.postDetail.headVideoInfo.videoData = data
                                break
                            }
                            if ("HD_30" == data.transcodeMode) {
                                API.response.postDetail.headVideoInfo.videoData = data
                            }
                        }
                    }
                }
                // A failure here is logged and reported, but the response is still returned below,
                // with the segments handled before the failure already rewritten.
                try {
                    for (dynamicEntityProxy in API.response.postDetail.dynamicEntityList) {
                        if ("SegmentInfo" == dynamicEntityProxy.typeName && dynamicEntityProxy.entity is Api_NodeSEGMENT_SegmentInfo) {
                            val info = dynamicEntityProxy.entity as Api_NodeSEGMENT_SegmentInfo
                            val entry = YitConfig.getConfig(YitConfig.Type.HTML, info.url)
                            info.url = entry.content
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.reportException("download segment failed", e)
                    BaseFacade.setPendingMessage(SimpleMsg(1001, "出错啦"))
                }

                return API.response
            } else {
                BaseFacade.setPendingMessage(SimpleMsg(API.returnCode, API.returnMessage))
                return null
            }
        }
    }
}
