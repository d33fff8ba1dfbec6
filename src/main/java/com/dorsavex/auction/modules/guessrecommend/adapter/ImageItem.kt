/*
 * Holds an item's image URL; open so VideoItem can extend it.
 */
package com.dorsavex.auction.modules.guessrecommend.adapter

open class ImageItem constructor(val imageUrl:String) {
}
