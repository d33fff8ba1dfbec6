/*
 * An ImageItem that also carries a video URL alongside its image URL.
 */
package com.dorsavex.auction.modules.guessrecommend.adapter

class VideoItem constructor(val videoUrl:String,imageUrl:String):ImageItem(imageUrl) {
}
