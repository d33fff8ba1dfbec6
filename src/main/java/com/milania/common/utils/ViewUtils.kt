/*
 * Applies one visibility value to any number of views at once.
 */
package com.milania.common.utils

import android.view.View

object ViewUtils {

  fun setVisibility(visibility: Int, vararg views: View) {
    views.forEach { it.visibility = visibility }
  }
}
