/*
 * Declares a callback that reports a result as a status string plus a message.
 */
package com.dorsavex.modules.social.nft.widget

interface StatusCallback {
    companion object

    fun onResult(status: String, message: String)
}
