package com.milania.common.adapter.divider

/**
 * A blank band in a list: its height and margins in dp, and its colour as a colour resource id
 * (0 leaves it transparent).
 */
class DividerVM @JvmOverloads constructor(
    var height: Float = 0f,
    var bgColor: Int = 0,
    var marginLeft: Float = 0f,
    var marginTop: Float = 0f,
    var marginRight: Float = 0f,
    var marginBottom: Float = 0f,
    var viewType: Int = 0
)
