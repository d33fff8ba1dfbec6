/*
 * Unit of work that DetailDialogQueue runs when it reaches the queue head.
 */
package com.dorsavex.auction.modules.details.helper

interface DetailDialogTask {

    fun run()
}
