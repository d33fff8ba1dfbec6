/*
 * Loads art showroom, art product and art exhibition detail pages. Each public request method
 * hands a task object and a view callback to BaseFacade.execute. Each task's doWork calls a
 * private loader that issues one API request and treats returnCode 0 as success. On any other code
 * the loader stores a SimpleMsg as the pending message and returns null. The task then fills a
 * data holder with the raw response plus a body list. The body is built by parseEntities, or by
 * HTML config lookups for products.
 */
package app.social.art

import app.art.model.ArtExhibitionData
import app.art.model.ArtProductData
import app.art.model.ArtShowroomData
import com.dorsavex.m.app.client.api.request.Node_social_GetArtDetailRecommendProductList
import com.dorsavex.m.app.client.api.request.Node_social_GetArtExhibitionsDetail
import com.dorsavex.m.app.client.api.request.Node_social_GetArtProductDetail
import com.dorsavex.m.app.client.api.request.Node_social_GetArtShowroomDetails
import com.dorsavex.m.app.client.api.resp.Api_DynamicEntity
import com.dorsavex.m.app.client.api.resp.Api_NodeProduct_SpuInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_SegmentInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIALPOST_VideoInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtNewProductInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductDetail
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtExhibitionsDetailResponse
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtProductDetailResponse
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtShowroomDetailsResponse
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ImageInfo
import com.dorsavex.m.app.client.facade.AsyncWork
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.RequestFacade
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.config.YitConfig
import com.milania.utils.StringUtils

/**
 * Every entry point follows the same shape: build a task from the ids, then let BaseFacade.execute
 * deliver the task's result to viewHandler.
 */
object ArtDetailLoader : RequestFacade() {

    fun requestPostDetail(showroomId: Int, viewHandler: EmptyCallback<ArtShowroomData>) {
        BaseFacade.execute(PostDetailTask(showroomId), viewHandler)
    }

    fun requestProductDetail(productId: Int, customizedNftId: String?, viewHandler: EmptyCallback<ArtProductData>) {
        BaseFacade.execute(ProductDetailTask(productId, customizedNftId), viewHandler)
    }

    fun requestExhibitionDetail(exhibitionId: Int, viewHandler: EmptyCallback<ArtExhibitionData>) {
        BaseFacade.execute(ExhibitionDetailTask(exhibitionId), viewHandler)
    }


    /**
     * Returns the exhibition response on returnCode 0; otherwise it records the code and message
     * as the pending message and returns null.
     */
    private fun loadExhibitionDetail(exhibitionId: Int): Api_NodeSOCIAL_GetArtExhibitionsDetailResponse? {
        val apiCall = Node_social_GetArtExhibitionsDetail(exhibitionId)
        BaseFacade.request(apiCall)
        return if (apiCall.returnCode == 0) {
            apiCall.response
        } else {
            BaseFacade.setPendingMessage(SimpleMsg(apiCall.returnCode, apiCall.returnMessage))
            null
        }

    }


    /**
     * On success, allSpuList is rewritten in place so it keeps only entries whose entity is an
     * Api_NodeSOCIAL_ArtProductInfo. For example, [ArtProductInfo, SpuInfo, ArtProductInfo]
     * becomes the two product entries in their original order. A null or empty list is left
     * unchanged.
     */
    private fun loadShowroomDetail(showroomId: Int): Api_NodeSOCIAL_GetArtShowroomDetailsResponse? {
        val apiCall = Node_social_GetArtShowroomDetails(showroomId)
        BaseFacade.request(apiCall)
        return if (apiCall.returnCode == 0) {
            apiCall.response.let {
                val allSpuList = it.allSpuList
                if (allSpuList != null && !allSpuList.isEmpty()) {
                    val newList = ArrayList<Api_DynamicEntity>()
                    for (entity in allSpuList) {
                        if (entity.entity is Api_NodeSOCIAL_ArtProductInfo) {
                            newList.add(entity)
                        }
                    }
                    it.allSpuList = newList
                }
                // The let block returns the same response object it just modified, so callers see
                // the filtered list.
                it
            }
        } else {
            BaseFacade.setPendingMessage(SimpleMsg(apiCall.returnCode, apiCall.returnMessage))
            null
        }

    }

    private fun loadProductDetail(productId: Int, customizedNftId: String?): Api_NodeSOCIAL_GetArtProductDetailResponse? {
        val apiCall = Node_social_GetArtProductDetail(productId)
        // The customized NFT id is attached to the request only when it is not blank, so a null or
        // whitespace id sends the plain product request.
        if (!StringUtils.isBlank(customizedNftId)) {
            apiCall.customizedNftId = customizedNftId
        }
        BaseFacade.request(apiCall)
        return if (apiCall.returnCode == 0) {
            apiCall.response
        } else {
            BaseFacade.setPendingMessage(SimpleMsg(apiCall.returnCode, apiCall.returnMessage))
            null
        }
    }

    /**
     * Unlike the other loaders, a failed request sets no pending message. A failure and an empty
     * or null list both yield null, and a non-empty list with no matching entries yields an empty
     * list.
     */
    private fun loadRecommendProducts(productId: Int): List<Api_NodeSOCIAL_ArtProductInfo>? {
        val apiCall = Node_social_GetArtDetailRecommendProductList(30, productId)
        BaseFacade.request(apiCall)

        if (apiCall.returnCode == 0) {
            val list = apiCall.response.list
            if (list != null && !list.isEmpty()) {
                val newList = ArrayList<Api_NodeSOCIAL_ArtProductInfo>()
                for (dynamicEntity in list) {
                    // An entry is kept only when the type name and the runtime class both match,
                    // so a mislabeled entity is skipped.
                    if ("ArtProductInfo" == dynamicEntity.typeName) {
                        val entity = dynamicEntity.entity
                        if (entity is Api_NodeSOCIAL_ArtProductInfo) {
                            newList.add(entity)
                        }
                    }
                }
                return newList
            }
        }
        return null
    }

    /**
     * Produces at most two HTML strings, product description first and support description second.
     * A null detail or blank URLs give an empty list, never null.
     */
    private fun loadProductDescriptions(detail: Api_NodeSOCIAL_ArtProductDetail?): List<String> {
        val result = ArrayList<String>()
        detail?.let {
            if (!StringUtils.isBlank(it.productDescriptionUrl)) {
                result.add(YitConfig.getConfig(YitConfig.Type.HTML, it.productDescriptionUrl).content)
            }

            if (!StringUtils.isBlank(it.supportDescriptionUrl)) {
                result.add(YitConfig.getConfig(YitConfig.Type.HTML, it.supportDescriptionUrl).content)
            }
        }
        return result
    }


    /**
     * Turns each dynamic entity into a renderable item, in list order. Unrecognized type names, or
     * a type name whose entity has the wrong class, are dropped. If any step throws, the exception
     * is swallowed and the items gathered so far are returned.
     */
    private fun parseEntities(list: List<Api_DynamicEntity>?): List<Any> {
        val result = ArrayList<Any>()
        try {
            if (list != null && !list.isEmpty()) {
                for (socialEntity in list) {
                    if ("SegmentInfo" == socialEntity.typeName && socialEntity.entity is Api_NodeSOCIALPOST_SegmentInfo) {
                        // A segment is not kept as an object; its URL is resolved through the HTML
                        // config and only the resulting content string goes into the body.
                        result.add(YitConfig.getConfig(YitConfig.Type.HTML, (socialEntity.entity as Api_NodeSOCIALPOST_SegmentInfo).url).content)
                    } else if ("ImageInfo" == socialEntity.typeName && socialEntity.entity is Api_NodeSOCIAL_ImageInfo) {
                        var info = socialEntity.entity as Api_NodeSOCIAL_ImageInfo
                        info.let {
                            // Images with a null or empty URL are dropped so the body holds only
                            // displayable images.
                            if (!it.url.isNullOrEmpty()) {
                                result.add(it)
                            }
                        }
                    } else if ("VideoInfo" == socialEntity.typeName
                            && socialEntity.entity is Api_NodeSOCIALPOST_VideoInfo) {
                        result.add(socialEntity.entity as Api_NodeSOCIALPOST_VideoInfo)
                    } else if ("SpuInfo" == socialEntity.typeName
                            && socialEntity.entity is Api_NodeProduct_SpuInfo) {
                        // A SpuInfo wrapper is unwrapped: its productInfo is added, and the
                        // wrapper is skipped when productInfo is null.
                        val info = socialEntity.entity as Api_NodeProduct_SpuInfo
                        if (info.productInfo != null) {
                            result.add(info.productInfo)
                        }
                    } else if ("ArtProductInfo" == socialEntity.typeName
                            && socialEntity.entity is Api_NodeSOCIAL_ArtProductInfo) {
                        result.add(socialEntity.entity as Api_NodeSOCIAL_ArtProductInfo)
                    } else if ("ArtNewProductInfo" == socialEntity.typeName) {
                        val artNewProductInfo = socialEntity.entity
                        if (artNewProductInfo != null && artNewProductInfo is Api_NodeSOCIAL_ArtNewProductInfo) {
                            result.add(artNewProductInfo)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        return result
    }


    private class PostDetailTask(private val showroomId: Int) : AsyncWork<ArtShowroomData?> {

        /**
         * Always returns a non-null ArtShowroomData. When the request fails, mPostDetail is null
         * and the body is an empty list from parseEntities(null).
         */
        override fun doWork(): ArtShowroomData {
            val detail = loadShowroomDetail(showroomId)
            val artPostData = ArtShowroomData()
            artPostData.mPostDetail = detail
            // 解析其他子实体
            artPostData.mPostBody = parseEntities(detail?.dynamicEntityList)
            return artPostData
        }
    }

    private class ProductDetailTask(private val productId: Int,private val customizedNftId: String?) : AsyncWork<ArtProductData?> {

        /**
         * The detail and its HTML descriptions are loaded first. Recommendations are fetched in
         * the same task only when no customized NFT id was given, otherwise mRecommendList keeps
         * whatever default ArtProductData sets.
         */
        override fun doWork(): ArtProductData {
            val detail = loadProductDetail(productId, customizedNftId)
            val artProductData = ArtProductData()
            artProductData.mProductDetail = detail
            artProductData.mProductBody = loadProductDescriptions(detail?.productDetailInformation)

            if(StringUtils.isBlank(customizedNftId)){
                artProductData.mRecommendList  =  loadRecommendProducts(productId)
            }
            return artProductData
        }
    }

    private class ExhibitionDetailTask(private val exhibitionId: Int) : AsyncWork<ArtExhibitionData?> {

        override fun doWork(): ArtExhibitionData {
            val detail = loadExhibitionDetail(exhibitionId)
            val artExhibitionData = ArtExhibitionData()
            artExhibitionData.mExhibitionDetail = detail
            // 解析其他子实体
            artExhibitionData.mExhibitionBody = parseEntities(detail?.dynamicEntityList)
            // The support HTML is looked up even when detail is null, in which case a null URL is
            // passed to getConfig.
            artExhibitionData.mExhibitionSupport = YitConfig.getConfig(YitConfig.Type.HTML, detail?.supportDescriptionUrl).content
            return artExhibitionData
        }
    }
}
