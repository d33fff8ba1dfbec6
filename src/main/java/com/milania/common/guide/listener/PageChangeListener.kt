/*
 * Single-method callback reporting a new page position as an Int.
 */
package com.milania.common.guide.listener

interface PageChangeListener {
    fun onPageChanged(position: Int)
}
