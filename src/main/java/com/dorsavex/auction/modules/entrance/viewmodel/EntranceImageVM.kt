/*
 * A plain holder whose fields start as null or zero and are filled in one by one by whoever builds
 * the article block.
 */
package com.dorsavex.auction.modules.entrance.viewmodel

/**
 * An image block of a venue's article: its picture, size and link, and the gaps around it in px.
 */
class EntranceImageVM {
    var url: String? = null
    var linkUrl: String? = null
    var width = 0
    var height = 0
    var spacing = 0
    var marginTop = 0
    var marginBottom = 0
    var spm: String? = null
}
