/*
 * Mutable holder for an exhibition's detail response, untyped body items and a support string, all
 * null until assigned.
 */
package app.art.model

import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtExhibitionsDetailResponse

class ArtExhibitionData {
    var mExhibitionDetail: Api_NodeSOCIAL_GetArtExhibitionsDetailResponse? = null
    var mExhibitionBody: List<Any>? = null
    var mExhibitionSupport: String? = null

    companion object Factory {

    }
}
