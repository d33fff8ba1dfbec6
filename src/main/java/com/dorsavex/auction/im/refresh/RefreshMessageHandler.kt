/*
 * Single-method refresh action, usable as a lambda, that must eventually call its callback.
 */
package com.dorsavex.auction.im.refresh

fun interface RefreshMessageHandler {
    fun doRefresh(refreshCallback: RefreshCallback)
}
