/*
 * Tests the two ways of loading the signed-in user's lot records. loadByStatus calls the node
 * gateway method, whose reply carries separate bidding, not-won and won lists plus an unpaid
 * count. loadByTab calls the other method, whose reply is one record list with counts. Both
 * results land in MyAuctionOverview and are read after awaiting the callback, with user 8 signed
 * in before each test.
 */
package com.dorsavex.auction.lotrecord.query

import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.Answer
import com.dorsavex.auction.myauction.MyAuctionOverview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's lot records: bidding, not won and won lots, and the counts, by status or by tab. */
@RunWith(RobolectricTestRunner::class)
class MyAuctionLotRecordsApiTest : FromProgramStart() {

    @Before
    fun signedIn() = signIn(8, "user-token")

    @Test
    fun recordsByStatusFillTheThreeListsAndTheUnpaidCount() {
        gateway.answer("node_auctionClient.getMyAuctionLotRecords", """{"notPaidLotCount":1,
            "biddingList":{"joinedAuctionRecordList":[{"amActivityId":301,"skuId":11,"auctionState":"BIDDING","ahead":true}]},
            "unSuccessfulBid":{"joinedAuctionRecordList":[{"amActivityId":301,"skuId":12,"auctionState":"FINISHED"}]},
            "finishedList":{"purchasedLotRecordList":[{"amActivityId":302,"skuId":13,"orderNumber":"N1","unpaidAmount":5000}]}}""")

        val answer = Answer<MyAuctionOverview>()
        // The page argument 2 is sent inside the page JSON as offset 20, which is checked as a
        // substring.
        MyAuctionLotRecordsApi.loadByStatus("ALL", 2, answer)
        val overview = answer.await().success!!

        val sent = calls("node_auctionClient.getMyAuctionLotRecords")[0].params
        assertEquals("ALL", sent["auctionStatus"])
        assertTrue(sent["page"], sent["page"]!!.contains("\"offset\":20"))
        assertEquals(11, overview.myBiddingAuctionItemVMs[0].skuId)
        assertTrue(overview.myBiddingAuctionItemVMs[0].ahead)
        assertEquals(301, overview.myUnSucceedBidAuctionItemVMs[0].activityId)
        assertEquals("N1", overview.mySucceedBidAuctionItemVMs[0].orderNumber)
        assertEquals(5000, overview.mySucceedBidAuctionItemVMs[0].unpaidAmount)
        assertEquals(1, overview.myAuctionCountVM.notPaidLotCount)
    }

    @Test
    fun recordsByTabCarryTheWonLotsAndCounts() {
        gateway.answer("auctionClient.getMyAuctionLotRecords", """{"biddingLotCount":4,"notPaidLotCount":2,"auctionLotRecords":[{}]}""")

        val answer = Answer<MyAuctionOverview>()
        // An empty source string is left out of the request entirely, which the
        // !contains("source") check requires.
        MyAuctionLotRecordsApi.loadByTab("WON", 0, "", answer)
        val overview = answer.await().success!!

        val request = calls("auctionClient.getMyAuctionLotRecords")[0].params["request"]!!
        assertTrue(request, request.contains("\"auctionRecordTab\":\"WON\"") && !request.contains("source"))
        // An empty object in auctionLotRecords still counts as one record.
        assertEquals(1, overview.lotRecords.size)
        assertEquals(4, overview.myAuctionCountVM.biddingLotCount)
        assertEquals(2, overview.myAuctionCountVM.notPaidLotCount)
    }
}
