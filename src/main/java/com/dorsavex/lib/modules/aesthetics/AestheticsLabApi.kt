/*
 * Provides the aesthetics lab review calls: fetching one review's detail and submitting a new
 * review with images. Submitting runs AddReviewTask as a supplier task. Its run first passes the
 * image list through uploadImages, which uploads local files through a bridged
 * StringListTransformer service and swaps in the returned addresses. It then builds and sends the
 * add-review request. A failed upload throws, while a server error code is stored as a pending
 * message and yields null.
 */
package com.dorsavex.lib.modules.aesthetics

import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.LocalException
import com.dorsavex.m.app.client.api.resp.Api_AESTHETICSLAB_AddReviewRequest
import com.dorsavex.m.app.client.api.resp.Api_AESTHETICSLAB_ImageInfo
import com.dorsavex.m.app.client.api.resp.Api_AESTHETICSLAB_ReviewDetailResp
import com.dorsavex.m.app.client.api.resp.Api_NumberResp
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.RequestFacade
import com.dorsavex.m.app.client.facade.RequestFacade.CancelableCall
import com.dorsavex.m.app.client.facade.RequestFacade.ResultSupplier
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.callback.StringListTransformer
import com.milania.utils.StringUtils
import com.milania.yitbridge.BridgeHelper
import java.io.File

object AestheticsLabApi : RequestFacade() {
    /**
     * Suppliers run custom work (uploading, then requesting), while composeGetApi wraps a single
     * request.
     */
    private fun <T> composeApi(supplier: ResultSupplier<T>): CancelableCall<T> {
        return createTaskFromSupplier(supplier)
    }

    private fun <T> composeGetApi(call: ApiCall<T>): CancelableCall<T> {
        return createTask(call)
    }

    /**
     * Each call builds a fresh AddReviewTask; its constructor takes content, roundId, reviewId in
     * that order, unlike this method's parameters.
     */
    fun addReview(reviewId: Long, roundId: Long, content: String, images: MutableList<String>): CancelableCall<Api_NumberResp> {
        return composeApi(AddReviewTask(content, roundId, reviewId, images))
    }

    fun uploadImages(imgs: MutableList<String>): MutableList<String> {
        val imagePathList = ArrayList<String>()
        val uploadImgList = ArrayList<String>()
        for (imgPath in imgs) {
            imagePathList.add(imgPath)
            if (!imgPath.contains("http") && File(imgPath).exists()) {
                uploadImgList.add(imgPath)
            }
        }
        if (!StringUtils.isEmpty(uploadImgList)) {
            val publicImages = BridgeHelper.getService(StringListTransformer::class.java)?.transform("YIT_AESTHETICSLAB/IMAGES", uploadImgList)
            if (publicImages != null && publicImages.isNotEmpty()) {
                // 按顺序把本地图片路径替换为上传后的地址
                for (publicImageUrl in publicImages) {
                    for (imagePath in imagePathList) {
                        if (!imagePath.contains("http") && File(imagePath).exists()) {
                            imagePathList[imagePathList.indexOf(imagePath)] = publicImageUrl
                            break
                        }
                    }
                }
            }
        }
        return imagePathList
    }

    fun getReviewDetail(reviewId: Long): CancelableCall<Api_AESTHETICSLAB_ReviewDetailResp> {
        return composeGetApi(ReviewDetailRequest(reviewId))
    }

    class AddReviewTask(val content: String,
                        val roundId: Long,
                        val reviewId: Long,
                        val images: MutableList<String>
    ) : ResultSupplier<Api_NumberResp> {

        /**
         * Content is sent only when not blank, and images only when the list is non-empty. After
         * uploading, an empty result or any remaining existing local path counts as a failed
         * upload. In that case the whole submission aborts with an upload-error LocalException
         * before any request is made.
         */
        override fun run(): Api_NumberResp? {
            val req = Api_AESTHETICSLAB_AddReviewRequest()
            if(!StringUtils.isBlank(content)) {
                req.content = content
            }
            req.roundId = roundId
            req.reviewId = reviewId
            if(!StringUtils.isEmpty(images)) {
                val list = AestheticsLabApi.uploadImages(images)
                if (StringUtils.isEmpty(list) || list.any { !it.contains("http") && File(it).exists() }) {
                    throw LocalException("图片上传失败", LocalException.UPLOAD_ERROR, RuntimeException())
                }
                val imageArr = ArrayList<Api_AESTHETICSLAB_ImageInfo>()
                list.forEach {
                    val imageInfo = Api_AESTHETICSLAB_ImageInfo()
                    imageInfo.url = it
                    imageArr.add(imageInfo)
                }
                req.imageInfo = imageArr
            }
            val apiCall = AestheticsAddReviewRequest(req)
            BaseFacade.request(apiCall)
            // Return code 0 means success and hands back the response. Otherwise the server's code
            // and message are kept as the pending message and null is returned.
            if (apiCall.returnCode == 0) {
                return apiCall.response
            }
            if (apiCall.returnCode != 0) {
                BaseFacade.setPendingMessage(SimpleMsg(apiCall.returnCode, apiCall.returnMessage))
            }
            return null
        }

    }
}
