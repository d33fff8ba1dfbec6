/*
 * Sends product-page analytics events through SAStat. Each event is found by module id and
 * position in the module lists of a product-detail response, and the caller's extra key-value
 * pairs are added to its extra data before it is tracked. sendProductEvent only passes the
 * activity's current page URL on to sendModuleEvent. buildEventMore is separate: it builds extra
 * data that carries the product's SPU id and name.
 */
package com.dorsavex.modules.productinfo.dialog

import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GetProductDetailV2Response
import com.milania.common.base.BaseActivity
import com.milania.common.utils.SAStat
import java.util.Collections

class ProductSaStats {

    companion object {

        fun sendProductEvent(activity: BaseActivity?, productDetail: Api_NodePRODUCT_GetProductDetailV2Response?, moduleId: Int, index: Int, others: Map<String, String> = Collections.emptyMap()) {
            sendModuleEvent(activity?.currentPageUrl, productDetail, moduleId, index, others)
        }

        fun sendModuleEvent(source: String?, productDetail: Api_NodePRODUCT_GetProductDetailV2Response?, moduleId: Int, index: Int, others: Map<String, String> = Collections.emptyMap()) {
            // The products group is searched first, and its match wins whenever it has event data.
            var module = productDetail?.listModule?.productsGroup?.find { it.moduleId == moduleId }
            // fall back to the details group when the products group has no event data
            if (module?.eventData == null) {
                module = productDetail?.listModule?.detailsGroup?.find { it.moduleId == moduleId }
            }
            // Nothing is tracked when neither group has a matching module with event data, or when
            // index is at or past the end: with three events, index 2 sends the last one and index
            // 3 sends nothing.
            if (module?.eventData != null && module.eventData.size > index) {
                val event = module.eventData[index]
                val eventMore = SAStat.EventMore.build(event.eventMore)
                // The caller's pairs are put after the event's own extra data has been built, so
                // they are added on top of it.
                others.forEach { (key, value) -> eventMore.putKv(key, value) }
                SAStat.trackEvent(source, event.event, event.eventType, eventMore)
            }
        }

        fun buildEventMore(product: Api_NodePRODUCT_GetProductDetailV2Response?): SAStat.EventMore {
            val move = SAStat.EventMore.build()
            // A null product or missing detail information returns empty extra data; spu_name is
            // added only when the name is non-null.
            product?.productDetailInformation?.let {
                move.putKv("spu_id", it.spuId.toString())
                it.name?.let { name ->
                    move.putKv("spu_name", name)
                }
            }
            return move
        }
    }
}
