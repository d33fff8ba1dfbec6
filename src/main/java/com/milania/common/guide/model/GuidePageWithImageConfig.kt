/*
 * Guide page data that adds image placement settings to the layout resource.
 */
package com.milania.common.guide.model

open class GuidePageWithImageConfig(
    guidePageLayoutResId: Int,
    val guideImageConfig: GuideImageConfig
) : GuidePageData(guidePageLayoutResId) {

}
