/*
 * Mutable holder grouping a product's detail response, its body as strings and a list of
 * recommended product infos, each null until assigned.
 */
package app.art.model

import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtProductDetailResponse

class ArtProductData {
    var mProductDetail: Api_NodeSOCIAL_GetArtProductDetailResponse? = null
    var mProductBody: List<String>? = null
    var mRecommendList: List<Api_NodeSOCIAL_ArtProductInfo>? = null

    companion object Factory {

    }
}
