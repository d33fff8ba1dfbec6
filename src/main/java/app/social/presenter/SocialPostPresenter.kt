/*
 * Assembles a post page in the background: PostLoader fetches the detail, turns its dynamic entity
 * list into an ordered body list, then fetches recommendations, and packs all three into a
 * PostContent that BaseFacade.execute hands to the view callback. Follow changes run as a separate
 * work item. The private fetchers call BaseFacade.request directly and are reached only from work
 * passed to BaseFacade.execute. Detail and follow failures set a pending message, while a failed
 * recommendation fetch only yields null.
 */
package app.social.presenter

import app.social.model.PostContent
import com.dorsavex.m.app.client.api.request.Follow_FollowUser
import com.dorsavex.m.app.client.api.request.Follow_UnfollowUser
import com.dorsavex.m.app.client.api.request.Node_social_GetPostInfoDetailV2
import com.dorsavex.m.app.client.api.request.Node_social_GraphicRecommendationList
import com.dorsavex.m.app.client.api.resp.Api_DynamicEntity
import com.dorsavex.m.app.client.api.resp.Api_NodeProduct_SpuInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_ImageInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_SegmentInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_VideoInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALREC_GraphicRecommendationListResponse
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtNewProductInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo
import com.dorsavex.m.app.client.facade.AsyncWork
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.RequestFacade
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.config.YitConfig
import java.util.ArrayList

/** Fetches and assembles a post detail page's content, and follows its author. */
object SocialPostPresenter : RequestFacade() {

    /** Loads post [postId] detail + body + recommendations as a [PostContent]. */
    fun loadPost(postId: Int, viewHandler: EmptyCallback<PostContent>) {
        BaseFacade.execute(PostLoader(postId), viewHandler)
    }

    /**
     * Follows or stops following [userId]. As with shops, the callback gets the server's answer, and a failed request
     * says why.
     */
    fun changeFollow(userId: Long, follow: Boolean, viewHandler: EmptyCallback<Boolean>) {
        // The block's return value is what viewHandler receives.
        BaseFacade.execute(AsyncWork {
            val request = if (follow) Follow_FollowUser(userId) else Follow_UnfollowUser(userId)
            BaseFacade.request(request)
            // A returnCode of 0 counts as success, and the boolean in the response is passed
            // through unchanged.
            if (request.returnCode == 0) {
                request.response.value
            } else {
                // A failed call also yields false, so only the pending message tells a failure
                // apart from a false answer from the server.
                BaseFacade.setPendingMessage(SimpleMsg(request.returnCode, request.returnMessage))
                false
            }
        }, viewHandler)
    }

    /**
     * Recommendations are requested with the type "ARTICLE". On failure this returns null without
     * setting a pending message, unlike fetchPostDetail.
     */
    private fun fetchRecommendList(id: Int): Api_NodeSOCIALREC_GraphicRecommendationListResponse? {
        val recommendation = Node_social_GraphicRecommendationList(id, "ARTICLE")
        BaseFacade.request(recommendation)
        return if (recommendation.returnCode == 0) {
            recommendation.response
        } else null
    }

    /**
     * On failure this returns null and records the code and text as a pending message; PostLoader
     * still continues, with an empty body.
     */
    private fun fetchPostDetail(id: Int): Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2? {
        val request = Node_social_GetPostInfoDetailV2(id)
        BaseFacade.request(request)
        if (request.returnCode == 0) {
            return request.response
        } else {
            BaseFacade.setPendingMessage(SimpleMsg(request.returnCode, request.returnMessage))
            return null
        }
    }

    /**
     * Builds a mixed-type list in entity order: a String for each segment, and the image, video,
     * product-info and art-product objects for the other types.
     */
    private fun buildPostBody(list: List<Api_DynamicEntity>?): List<Any> {
        val postBody = ArrayList<Any>()

        // A null or empty input gives an empty list, never null.
        if (list == null || list.isEmpty()) {
            return postBody
        }

        try {
            for (dynamicEntity in list) {
                // A branch matches only when typeName and the entity's runtime class agree. For
                // example, typeName "ImageInfo" with a VideoInfo entity matches no branch, and the
                // entry is dropped.
                when {
                    "SegmentInfo" == dynamicEntity.typeName
                            && dynamicEntity.entity is Api_NodeSOCIALPOST_SegmentInfo -> {
                        val segmentInfo = dynamicEntity.entity as Api_NodeSOCIALPOST_SegmentInfo
                        // The segment's body is the content returned by YitConfig.getConfig for its
                        // url, stored as a string.
                        val photoEntry = YitConfig.getConfig(YitConfig.Type.HTML, segmentInfo.url)
                        val cfStr = photoEntry.content
                        postBody.add(cfStr)
                    }
                    "ImageInfo" == dynamicEntity.typeName
                            && dynamicEntity.entity is Api_NodeSOCIALPOST_ImageInfo -> {
                        val imageInfo = dynamicEntity.entity as Api_NodeSOCIALPOST_ImageInfo
                        // Images with a null or empty url are left out.
                        if (!imageInfo.url.isNullOrEmpty()) {
                            postBody.add(imageInfo)
                        }
                    }
                    "VideoInfo" == dynamicEntity.typeName
                            && dynamicEntity.entity is Api_NodeSOCIALPOST_VideoInfo -> {
                        // Videos are added without any field checks.
                        postBody.add(dynamicEntity.entity as Api_NodeSOCIALPOST_VideoInfo)
                    }
                    "SpuInfo" == dynamicEntity.typeName
                            && dynamicEntity.entity is Api_NodeProduct_SpuInfo -> {
                        // A SpuInfo entry contributes its productInfo rather than itself, and is
                        // skipped when productInfo is null.
                        val nodeProductSpuInfo = dynamicEntity.entity as Api_NodeProduct_SpuInfo
                        if (nodeProductSpuInfo.productInfo != null) {
                            postBody.add(nodeProductSpuInfo.productInfo)
                        }
                    }
                    "ArtProductInfo" == dynamicEntity.typeName
                            && dynamicEntity.entity is Api_NodeSOCIAL_ArtProductInfo -> {
                        postBody.add(dynamicEntity.entity as Api_NodeSOCIAL_ArtProductInfo)
                    }
                    "ArtNewProductInfo" == dynamicEntity.typeName
                            && dynamicEntity.entity is Api_NodeSOCIAL_ArtNewProductInfo -> {
                        postBody.add(dynamicEntity.entity as Api_NodeSOCIAL_ArtNewProductInfo)
                    }
                }
            }
        } catch (e: Exception) {
            // errors while building the body are ignored; what was built so far is returned
        }

        return postBody
    }

    private class PostLoader(private val id: Int) : AsyncWork<PostContent> {

        override fun doWork(): PostContent {
            // The detail comes first because its dynamicEntityList feeds the body. A null detail
            // passes null here, which gives an empty body.
            val postDetail = fetchPostDetail(id)
            val content = PostContent()
            content.mPostDetail = postDetail
            content.mPostBody = buildPostBody(postDetail?.dynamicEntityList)
            // Recommendations are fetched after the detail whatever its outcome, as a second
            // sequential request.
            content.mRecommendList = fetchRecommendList(id)
            return content
        }
    }
}
