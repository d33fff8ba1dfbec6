/*
 * Holds the inputs for one product card; every field is nullable with a default, and the secondary
 * constructor sets only the id and info.
 */
package com.milania.common.modules.artwork

import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_BriefTag
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo

data class ArtProductVM(
    val spuId: Int? = 0,
    val artSpuInfo: Api_NodeSOCIAL_ArtProductInfo? = null,
    val extrapayload: String? = null,
    val tags: List<Api_NodeAMCLIENT_BriefTag>? = null,
    val artStatus: ArtStatus? = null
) {
    constructor(spuId: Int?, info: Api_NodeSOCIAL_ArtProductInfo?) : this(spuId = spuId, artSpuInfo = info)
}
