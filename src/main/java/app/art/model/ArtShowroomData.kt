/*
 * Mutable holder for a showroom detail response and its untyped body items, both null until
 * assigned.
 */
package app.art.model

import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtShowroomDetailsResponse

class ArtShowroomData {
    var mPostDetail: Api_NodeSOCIAL_GetArtShowroomDetailsResponse? = null
    var mPostBody: List<Any>? = null

    companion object Factory {

    }
}
