/*
 * Each of the four calls builds one request object and passes it, with the caller's callback, to
 * BaseFacade.requestAsync, so results come back through that callback and not as return values. No
 * state is shared between calls, so they can be made in any order.
 */
package app.obmero

import com.dorsavex.m.app.client.api.request.CollectSpu_BatchCancelCollectSpu
import com.dorsavex.m.app.client.api.request.CollectSpu_SaveCollectSpu
import com.dorsavex.m.app.client.api.request.Node_obmeRo_GetGalleryDetail
import com.dorsavex.m.app.client.api.request.Node_obmeRo_GetGalleryExhibitions
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_NodeOBMERO_GetGalleryDetailResponse
import com.dorsavex.m.app.client.api.resp.Api_NodeOBMERO_GetGalleryExhibitionsResponse
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.RequestFacade

/**
 * API requests for art fair galleries.
 */
object ObmeRoRequests : RequestFacade() {

    /** 查询画廊展览列表, 每页 20 条. */
    fun getGalleryExhibitions(
        galleryId: Long,
        offset: Int,
        callback: FacadeCallback<Api_NodeOBMERO_GetGalleryExhibitionsResponse>
    ) {
        // The page size is fixed at 20, and the caller supplies the offset: with steps of 20, the
        // third page starts at offset 40.
        val pageParameter = Api_NodePageParameter().apply {
            limit = 20
            this.offset = offset
        }
        BaseFacade.requestAsync(
            Node_obmeRo_GetGalleryExhibitions(galleryId, pageParameter),
            callback
        )
    }

    /** 查询画廊详情. */
    fun getGalleryDetail(
        id: Int,
        callback: FacadeCallback<Api_NodeOBMERO_GetGalleryDetailResponse>
    ) {
        BaseFacade.requestAsync(Node_obmeRo_GetGalleryDetail(id), callback)
    }

    /** 收藏商品. */
    fun saveCollect(spuId: Int, callback: FacadeCallback<Api_BoolResp>) {
        // The save request takes an array, so the single spuId is wrapped as a one-element batch.
        BaseFacade.requestAsync(
            CollectSpu_SaveCollectSpu(intArrayOf(spuId)),
            callback
        )
    }

    /** 取消收藏商品. */
    fun cancelCollect(spuId: Int, callback: FacadeCallback<Api_BoolResp>) {
        // The cancel request is also batch-shaped, so it gets the same one-element array as the
        // save call.
        BaseFacade.requestAsync(
            CollectSpu_BatchCancelCollectSpu(intArrayOf(spuId)),
            callback
        )
    }
}
