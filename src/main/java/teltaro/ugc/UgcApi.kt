/*
 * Builds cancelable calls for creating, editing and fetching user posts through RequestFacade.
 * addOrEditUgc wraps an AddUgcTask whose run first swaps local image paths for uploaded URLs with
 * resolveImages and then sends the add-or-edit request. getUgcDetail builds the detail request and
 * hands it to composeRequest without further setup.
 */
package teltaro.ugc

import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.LocalException
import com.dorsavex.m.app.client.api.request.TeltaRo_AddOrEditUgc
import com.dorsavex.m.app.client.api.request.TeltaRo_GetUgcDetail
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_HeadImageInfo
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicPostInfo
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicUGCRequest
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.RequestFacade
import com.dorsavex.m.app.client.facade.RequestFacade.CancelableCall
import com.dorsavex.m.app.client.facade.RequestFacade.ResultSupplier
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.common.callback.StringListTransformer
import com.milania.utils.StringUtils
import com.milania.yitbridge.BridgeHelper
import java.io.File

object UgcApi : RequestFacade() {

    fun <T> composeTask(supplier: ResultSupplier<T>): CancelableCall<T> {
        return RequestFacade.createTaskFromSupplier(supplier)
    }

    fun <T> composeRequest(apiCall: ApiCall<T>): CancelableCall<T> {
        return RequestFacade.createTask(apiCall)
    }

    /**
     * 增加ugc
     */
    fun addOrEditUgc(topicId: Int, postId: Int, content: String, images: List<String>): CancelableCall<Api_BoolResp?> {
        // The task takes its arguments by position in a different order from this method's
        // parameters: content, postId, topicId, then images.
        return composeTask(AddUgcTask(content, postId, topicId, images))
    }


    private class AddUgcTask(
        private val content: String,
        private val postId: Int,
        private val topicId: Int,
        private val images: List<String>
    ) : ResultSupplier<Api_BoolResp?> {
        override fun run(): Api_BoolResp? {
            val param = Api_TELTARO_TopicUGCRequest()
            // Blank content leaves param.content unassigned rather than sending an empty or
            // whitespace string.
            if (!StringUtils.isBlank(content)) {
                param.content = content
            }
            param.postId = postId
            param.topicId = topicId
            if (!StringUtils.isEmpty(images)) {
                val resolvedUrls = resolveImages(images)
                // Fails the whole post with an upload error if resolving yields nothing or any
                // entry is still an existing local file without http. That happens when the
                // transformer is missing or returns fewer URLs than there were local paths.
                if (StringUtils.isEmpty(resolvedUrls) || resolvedUrls!!.any { !it.contains("http") && File(it).exists() }) {
                    throw LocalException("图片上传失败",LocalException.UPLOAD_ERROR, RuntimeException())
                }
                val list = ArrayList<Api_TELTARO_HeadImageInfo>()
                for (url in resolvedUrls!!) {
                    val imageInfo = Api_TELTARO_HeadImageInfo()
                    imageInfo.url = url
                    list.add(imageInfo)
                }
                param.imageInfoList = list
            }

            val api = TeltaRo_AddOrEditUgc(param)
            BaseFacade.request(api)
            return if (api.returnCode == 0) {
                api.response
            } else {
                if (api.returnCode != 0) {
                    BaseFacade.setPendingMessage(SimpleMsg(api.returnCode, api.returnMessage))
                }
                null
            }
        }
    }

    /**
     * 处理图片
     * 将本地图片替换为服务器图片地址
     */
    fun resolveImages(imgs: List<String>): List<String>? {
        // 图片转服务器地址
        val result: MutableList<String> = ArrayList()
        // Collects only paths that lack http and name an existing file; other entries, including
        // paths to missing files, pass through unchanged.
        val smUrls: MutableList<String> = ArrayList()
        for (img in imgs) {
            result.add(img)
            if (!img.contains("http") && File(img).exists()) {
                smUrls.add(img)
            }
        }

        if (!StringUtils.isEmpty(smUrls)) {
            val transformer = BridgeHelper.getService(
                StringListTransformer::class.java
            )
            val resultUrls = transformer?.transform("YIT_AESTHETICSLAB/IMAGES", smUrls)
            // 将本地图片依次替换为转换后的地址
            if (resultUrls != null && resultUrls.isNotEmpty()) {
                // Each returned URL replaces the first still-local entry, in order, so [remote,
                // /a, /b] with results [u1, u2] becomes [remote, u1, u2]. Extra results are
                // ignored, and surplus local paths stay as they were.
                for (rUrl in resultUrls) {
                    for (img in result) {
                        if (!img.contains("http") && File(img).exists()) {
                            result[result.indexOf(img)] = rUrl
                            break
                        }
                    }
                }
            }
        }
        // Always a non-null list of the same length as imgs, even though the return type is
        // nullable.
        return result
    }


    /**
     * 获取 ugc Detail
     */
    fun getUgcDetail(postId: Int): CancelableCall<Api_TELTARO_TopicPostInfo?> {
        val api = TeltaRo_GetUgcDetail()
        api.setPostId(postId)
        return composeRequest(api)
    }


}
