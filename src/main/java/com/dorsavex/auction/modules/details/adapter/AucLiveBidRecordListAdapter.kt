package com.dorsavex.auction.modules.details.adapter

/**
 * The bid records of a lot sold in a live room; they read as the timed auction's.
 */
class AucLiveBidRecordListAdapter : AuctionDetailBidRecordListAdapter()
