/*
 * Banner item holding one daily-recommend card, which can be replaced in place.
 */
package com.dorsavex.modules.v3.widget

import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_DailyRecommendArtProductCardInfo
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder

class DailyRecommendBannerItem(
    var cardInfo: Api_NodeSOCIAL_DailyRecommendArtProductCardInfo
) : BannerExtentHolder()
