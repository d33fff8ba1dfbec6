package com.milania.common.adapter.divider

import androidx.annotation.ColorRes
import com.milania.common.R

/**
 * One divider line of a vlayout list: its height and margins in dp and its colour resource.
 * [layoutType] names the layout helper the divider sits in; a divider is one item on its own line.
 */
data class DividerVM @JvmOverloads constructor(
    val heightDp: Float = 0.5f,
    @ColorRes val colorRes: Int = R.color.transparent,
    val marginLeftDp: Float = 0f,
    val marginTopDp: Float = 0f,
    val marginRightDp: Float = 0f,
    val marginBottomDp: Float = 0f,
    val layoutType: Int = 0
)
