/*
 * Guide page that pairs an image resource with a layout and image config.
 */
package com.milania.common.guide.model

class GuideImagePageData(
    val guideImageResId: Int,
    guidePageLayoutResId: Int,
    guideImageConfig: GuideImageConfig
) : GuidePageWithImageConfig(guidePageLayoutResId, guideImageConfig) {
}
