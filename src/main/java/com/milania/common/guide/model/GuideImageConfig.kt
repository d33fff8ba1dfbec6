/*
 * Holds where a guide image sits vertically and horizontally, with margins, plus an overlay
 * background color and optional top and bottom background resources.
 */
package com.milania.common.guide.model

import android.graphics.Color

open class GuideImageConfig(
    val guideVerticalImagePosition: GuideVerticalImagePosition = GuideVerticalImagePosition.TOP,
    val verticalMarginPosition: Int = 0,
    val guideHorizontalImagePosition: GuideHorizontalImagePosition = GuideHorizontalImagePosition.START,
    val horizontalMarginPosition: Int = 0,
    val backgroundColor: Int = Color.parseColor("#B2000000"),
    val guideTopBackgroundResId: Int = 0,
    val guideBottomBackgroundResId: Int = 0
)
