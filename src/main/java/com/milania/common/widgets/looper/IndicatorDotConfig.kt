/*
 * Immutable settings for indicator dots: dot size, spacing, and normal and selected colors, each
 * with a default.
 */
package com.milania.common.widgets.looper

import com.milania.common.tuple.AppColors

data class IndicatorDotConfig(
        val mSize: Float = 5f,//指示点的大小
        val mMargin: Float = 6f,//两个指示点间的间距
        val mNormalColor: Int = AppColors.dotNormalColor,
        val mSelectColor: Int = AppColors.dotSelectColor
)
