/*
 * Bundles the three per-state item lists, the raw lot records and the count pair into one
 * read-only value built at construction.
 */
package com.dorsavex.auction.myauction

import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionLotRecord

/**
 * Field names keep a VM suffix even though they hold the plain item types.
 */
class MyAuctionOverview(
    val myBiddingAuctionItemVMs: List<MyBiddingAuctionItem>,
    val myUnSucceedBidAuctionItemVMs: List<MyUnSucceedBidAuctionItem>,
    val mySucceedBidAuctionItemVMs: List<MySucceedBidAuctionItem>,
    val lotRecords: List<Api_AUCTIONCLIENT_AuctionLotRecord>,
    val myAuctionCountVM: MyAuctionCount
)
