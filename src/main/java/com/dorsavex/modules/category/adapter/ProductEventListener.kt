/*
 * Declares two callbacks, each given an item index and a tracker string.
 */
package com.dorsavex.modules.category.adapter

interface ProductEventListener {

    fun onItemTriggered(index: Int, trackerString: String)

    fun onItemDismissed(index: Int, trackerString: String)
}
