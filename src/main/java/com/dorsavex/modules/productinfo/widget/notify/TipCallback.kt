/*
 * Listener interface that receives one optional text message through a single callback.
 */
package com.dorsavex.modules.productinfo.widget.notify

interface TipCallback {

    fun onMessage(msg:String?)
}
