/*
 * Completion signal that a refresh handler invokes when its work ends.
 */
package com.dorsavex.auction.im.refresh

interface RefreshCallback {

    fun onFinish()

}
