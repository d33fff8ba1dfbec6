/*
 * Immutable pair of counts: lots being bid on and won lots still unpaid.
 */
package com.dorsavex.auction.myauction

data class MyAuctionCount (
    val biddingLotCount:Int,//参与的竞拍个数
    val notPaidLotCount:Int//未支付竞拍个数
){
    override fun toString(): String {
        // The label reads MyAuctionCountVM, not the class name, so log output differs from the
        // default data-class text.
        return "MyAuctionCountVM(biddingLotCount=$biddingLotCount, notPaidLotCount=$notPaidLotCount)"
    }
}
