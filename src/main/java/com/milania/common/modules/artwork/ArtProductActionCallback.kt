/*
 * Hooks a product card calls when it binds a product and when it is tapped.
 */
package com.milania.common.modules.artwork

interface ArtProductActionCallback {
    fun onBind(item: ArtProductVM, position: Int)
    fun onClick(item: ArtProductVM, position: Int)
}
