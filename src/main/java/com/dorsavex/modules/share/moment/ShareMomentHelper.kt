/*
 * Turns an order share response and the user's selected products into share-moment requests.
 * collectSpuIds reads the spu ids out of the response. buildShareMomentReqs pairs each selected
 * product's spu and sku ids with an activity id found by sku in the relationship list.
 */
package com.dorsavex.modules.share.moment

import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderSpuShareResponseV2
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo
import com.dorsavex.m.app.client.api.resp.Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq
import com.dorsavex.modules.share.model.ShareOrderProductVM

class ShareMomentHelper {
  /**
   * A null response, a null product list or null entries give an empty array, and products whose
   * spu id is null are dropped, so the array can be shorter than the list.
   */
  fun collectSpuIds(v: Api_ORDERS_OrderSpuShareResponseV2?): IntArray {
    return (v?.productInfoList?.filterNotNull() ?: emptyList()).mapNotNull { it.spu?.id }.toIntArray()
  }

  fun buildShareMomentReqs(
    selectedProducts: List<ShareOrderProductVM>,
    skuRelationshipInfos: List<Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo>
  ): List<Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq> {
    val relationshipInfos = skuRelationshipInfos.filterNotNull()
    return selectedProducts.filterNotNull().mapNotNull {
      Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq().apply {
        val spuId = it.product?.spu?.id ?: 0
        val skuId = it.product?.id ?: 0
        // The first relationship entry with the same sku id wins. With no match, activityId stays
        // 0: sku 5 with an entry {skuId 5, activityId 9} sends 9, otherwise 0.
        val activityId = relationshipInfos.firstOrNull { info -> info.skuId == skuId }?.activityId ?: 0
        // products without a spu or sku id are skipped
        if (spuId != 0 && skuId != 0) {
          this.skuId = skuId
          this.spuId = spuId
          this.activityId = activityId
          return@mapNotNull this
        }
        return@mapNotNull null
      }
    }
  }

}
