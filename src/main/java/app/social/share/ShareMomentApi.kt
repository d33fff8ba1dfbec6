/*
 * Sends the share-moment network requests. Each function builds a request object from its
 * arguments and passes it, with the caller's callback, to BaseFacade.requestAsync, so results
 * arrive only through that callback. The object keeps no state of its own, so the calls are
 * independent of one another.
 */
package app.social.share

import com.dorsavex.m.app.client.api.request.Node_social_ShareMomentGetSharableProducts
import com.dorsavex.m.app.client.api.request.SocialCustomerShareMoment_PreReceiveShareMomentAward
import com.dorsavex.m.app.client.api.request.SocialCustomerShareMoment_ShareMoment
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ShareMomentGetSharableProductsResponse
import com.dorsavex.m.app.client.api.resp.Api_NumberResp
import com.dorsavex.m.app.client.api.resp.Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.RequestFacade

object ShareMomentApi : RequestFacade() {

    /**
     * 可分享的商品列表
     */
    fun loadSharableProducts(cursor: Long, callback: FacadeCallback<Api_NodeSOCIAL_ShareMomentGetSharableProductsResponse>) {
        val req = Node_social_ShareMomentGetSharableProducts()
        req.cursor = cursor
        // The page size is fixed at 20, and the caller supplies the cursor for each page.
        req.limit = 20
        BaseFacade.requestAsync(req, callback)
    }

    /**
     * 分享动态
     */
    fun shareMoment(spuId: Int, skuId: Int, activityId: Int, callback: FacadeCallback<Api_NumberResp>) {
        val req = Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq()
        req.activityId = activityId
        req.skuId = skuId
        req.spuId = spuId
        // The three ids go into a separate request body, which is then wrapped in the call object.
        BaseFacade.requestAsync(SocialCustomerShareMoment_ShareMoment(req), callback)
    }

    /**
     * 预领取分享奖励
     */
    fun preReceiveShareMomentAward(callback: FacadeCallback<Api_BoolResp>) {
        BaseFacade.requestAsync(SocialCustomerShareMoment_PreReceiveShareMomentAward(), callback)
    }
}
