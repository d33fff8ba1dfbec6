/*
 * One listener that receives three Int progress values for an auction item.
 */
package com.dorsavex.auction.modules.mine.adapter

interface MyAuctionProgressCallback {
    fun onProgressChanged(currentPricePercent: Int, timePercent: Int, priceForNextGear:Int)
}
