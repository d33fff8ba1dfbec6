/*
 * Declares a single no-argument callback for reporting a dismissal.
 */
package com.dorsavex.auction.modules.entrance.adapter

interface DismissCallback {
    fun onDismissed()
}
