/*
 * Picks the guide layout resource from the vertical image position alone; horizontal position and
 * margins never affect the choice.
 */
@file:JvmName("GuideLayoutResolver")

package com.milania.common.guide.view

import com.milania.common.R
import com.milania.common.guide.model.GuideImageConfig
import com.milania.common.guide.model.GuideVerticalImagePosition

fun getLayoutResId(guideImageConfig: GuideImageConfig): Int {
    val guideVerticalImagePosition = guideImageConfig.guideVerticalImagePosition
    // Has no else branch, so adding a position value stops compilation here until it is mapped.
    return when (guideVerticalImagePosition) {
        GuideVerticalImagePosition.TOP -> R.layout.layout_top_image_guide
        GuideVerticalImagePosition.BOTTOM -> R.layout.layout_bottom_image_guide
    }
}
