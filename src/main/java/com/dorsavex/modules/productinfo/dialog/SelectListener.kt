/*
 * Callback that reports a selection as an Int.
 */
package com.dorsavex.modules.productinfo.dialog

interface SelectListener {

    fun onSelect(select: Int)
}
