/*
 * Sends the product-detail server requests and hands results to callers. The detail load goes from
 * loadProductDetail through ProductDetailFetcher.doWork to buildProductDetailRequest. The fetcher
 * then turns the filled request into a ProductDetailState, or on failure records a pending message
 * and returns null. The address-list and temp-address calls check the login state first. When
 * logged out, they answer the callback locally without a network call. The announcement call
 * always goes straight to an async request.
 */
package com.dorsavex.modules.productinfo.api

import com.dorsavex.m.app.client.api.request.Node_product_GetProductDetailAnnouncement
import com.dorsavex.m.app.client.api.request.Node_product_GetProductDetailV3
import com.dorsavex.m.app.client.api.request.User_GetRecAddressList
import com.dorsavex.m.app.client.api.request.User_SetTempAddressInfo
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCTREC_PageParameter
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GetProductDetailAnnouncementResponse
import com.dorsavex.m.app.client.api.resp.Api_NodeURDM_ResourceContentRequest
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressList
import com.dorsavex.m.app.client.api.resp.Api_USER_TempAddressInfo
import com.dorsavex.m.app.client.facade.AsyncWork
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.RequestFacade
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.modules.productinfo.warmup.ProductDetailState
import com.milania.common.base.app.AppSession
import com.milania.common.modules.address.CityInfo
import com.milania.common.utils.ListUtil
import com.milania.utils.StringUtils

object ProductDetailRequests : RequestFacade() {

    fun loadProductDetail(
        productId: Int,
        pageId: String,
        commentId: Int,
        resourceIdList: List<String>,
        viewHandler: EmptyCallback<ProductDetailState>
    ) {
        val fetcher = ProductDetailFetcher(productId, pageId, commentId, resourceIdList)
        BaseFacade.execute(fetcher, viewHandler)
    }

    private class ProductDetailFetcher(
        private val productId: Int,
        private val pageId: String,
        private val commentId: Int,
        private val resourceIdList: List<String>
    ) :
        AsyncWork<ProductDetailState> {
        /**
         * Success needs both a zero return code and non-null productDetailInformation. For
         * example, code 0 with a missing detail block still yields null.
         */
        override fun doWork(): ProductDetailState? {
            //此请求，用于同时返回商品详情、和商品钱推荐
            val request = buildProductDetailRequest(productId, pageId, commentId, resourceIdList)
            if (request.returnCode == 0 && request.response?.productDetailInformation != null) {
                val data = ProductDetailState()
                // Only productInfo is filled here, so userAddressInfo stays null on this path.
                data.productInfo = request.response
                return data
            }
            // On failure the server's code and message are handed to BaseFacade, since the null
            // return itself carries no error.
            BaseFacade.setPendingMessage(SimpleMsg(request.returnCode, request.returnMessage))
            return null
        }

    }

    /**
     * 商品详情（支持推荐商品）
     */
    private fun buildProductDetailRequest(
        productId: Int,
        pageId: String,
        commentId: Int,
        resourceIdList: List<String>
    ): Node_product_GetProductDetailV3 {
        val pageParam = Api_NodePRODUCTREC_PageParameter().apply {
            // The page size for the page parameter is fixed at 12.
            limit = 12
        }
        val request = Node_product_GetProductDetailV3(productId, pageParam)
        request.setCommentId(commentId)

        // Resource content is attached only when pageId is non-blank and resourceIdList is
        // non-empty. Otherwise the request goes out without it.
        if (!StringUtils.isBlank(pageId) && ListUtil.isNotEmpty(resourceIdList)) {
            val resourceContentRequest = Api_NodeURDM_ResourceContentRequest()
            resourceContentRequest.pageId = pageId
            resourceContentRequest.resourceIdList = resourceIdList
            request.setResourceContentRequest(resourceContentRequest)
        }

        // doWork reads returnCode and response from this same object after the call, so the
        // request must be filled in by the time this returns.
        BaseFacade.request(request)
        return request
    }

    fun loadRecAddressList(httpCallback: FacadeCallback<Api_USER_RecAddressList>) {
        val request = User_GetRecAddressList()
        val session = AppSession.getInstance()
        // Logged-out callers get onFailed(null) then onFinish with no request sent, so the
        // callback must accept a null failure argument.
        if (session.isLoggedIn()) {
            BaseFacade.requestAsync(request, httpCallback)
        } else {
            // 未登录时不请求接口
            httpCallback.onFailed(null)
            httpCallback.onFinish()
        }
    }

    fun setTempAddressInfo(tempAddressInfo: Api_USER_TempAddressInfo, httpCallback: FacadeCallback<Api_BoolResp>) {
        val request = User_SetTempAddressInfo(tempAddressInfo)
        val session = AppSession.getInstance()
        // Logged out, the callback gets a locally built success with value true, then onFinish,
        // and nothing is sent.
        if (session.isLoggedIn()) {
            BaseFacade.requestAsync(request, httpCallback)
        } else {
            // 未登录时直接返回成功
            val resp = Api_BoolResp()
            resp.value = true
            httpCallback.onSuccess(resp)
            httpCallback.onFinish()
        }
    }

    fun loadProductDetailAnnouncement(
        productId: Int?,
        estimatedShipDays: Int?,
        estimatedShipTime: String?,
        backCity: CityInfo,
        httpCallback: FacadeCallback<Api_NodePRODUCT_GetProductDetailAnnouncementResponse>
    ) {
        // A null productId is sent as 0. Province, city and region values come from backCity
        // fields and getters.
        val request = Node_product_GetProductDetailAnnouncement(
            productId ?: 0,
            backCity.privinceName,
            backCity.getCityName(),
            backCity.regionName,
            backCity.priviceId,
            backCity.cityId,
            backCity.getRegionId()
        ).apply {
            // Null estimates are sent as 0 days and an empty time string.
            setEstimatedShipDays(estimatedShipDays ?: 0)
            setEstimatedShipTime(estimatedShipTime ?: "")
        }
        BaseFacade.requestAsync(request, httpCallback)
    }

}
