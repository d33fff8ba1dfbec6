package com.dorsavex.auction.entrance.model

/**
 * 专场筛选项目model
 */
class AuctionVenueScreenGroupVM(
    var groupName: String,
    var showOut: Boolean,
    var showInPop: Boolean,
    var  exposureEventId: String,
    var clickEventId: String,
    var auctionVenueScreenVMs: List<AuctionVenueScreenVM>
) {

}
