package app.social.model

import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALREC_GraphicRecommendationListResponse

/** Aggregated content for a post detail page: detail + rendered body + recommendations. */
class PostContent {

    /**
     * This is null when the detail fetch failed.
     */
    var mPostDetail: Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2? = null
    /**
     * It holds mixed types in post order, such as HTML strings, images, videos and products.
     */
    var mPostBody: List<Any>? = null
    var mRecommendList: Api_NodeSOCIALREC_GraphicRecommendationListResponse? = null

    companion object
}
