/*
 * A callback that receives the current page position and the total page count.
 */
package com.milania.common.widgets.looper

interface OnPageChangedListener {
    fun onPageChanged(position: Int, total: Int)
}
