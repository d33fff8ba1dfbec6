/*
 * Two-callback contract for reacting to an expand or a collapse.
 */
package com.dorsavex.auction.modules.entrance.util

interface FabVisibilityListener {
    fun onExpand()
    fun onCollapse()
}
