/*
 * Listener with separate hooks for a positive and a negative outcome.
 */
package com.dorsavex.modules.productinfo.widget.notify

interface WarmUpCallback {
    fun onPositive()

    fun onNegative()
}
