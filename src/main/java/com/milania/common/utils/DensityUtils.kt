package com.milania.common.utils

import com.milania.utils.DisplayUtils

object DensityUtils {
  fun dipToPx(value: Float): Int {
    // Result is a whole pixel count taken from DisplayUtils.dpToPx.
    return DisplayUtils.dpToPx(value)
  }
}
