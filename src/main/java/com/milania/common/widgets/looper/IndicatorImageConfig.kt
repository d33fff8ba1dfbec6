/*
 * Immutable settings for image-based indicators: size, spacing, drawable resources for the normal
 * and selected states, and optional color and width overrides.
 */
package com.milania.common.widgets.looper

import com.milania.common.R

data class IndicatorImageConfig(
        val mWidth: Float = 5f,
        val mHeight: Float = 5f,
        val mMargin: Float = 6f,
        val mNormalResId: Int = R.drawable.ic_indicator_image_normal,
        val mSelectResId: Int = R.drawable.ic_indicator_image_select,
        val mSelectColor: String? = null,
        val mUnSelectColor: String? = null,
        val mColorHaveCorner: Boolean = false,
        val mUnSelectWidth: Float? = null
) {
    // Named arguments route this to the primary constructor, leaving the color options at their defaults
    constructor(width: Float, height: Float, margin: Float, normalResId: Int, selectResId: Int) : this(
            mWidth = width,
            mHeight = height,
            mMargin = margin,
            mNormalResId = normalResId,
            mSelectResId = selectResId
    )
}
