/*
 * Checks that the bid record repository groups consecutive records of one bidder, and that a
 * second page continues an existing group. A reply is registered for the gateway method before
 * each call, and each Answer is awaited before its groups are read. The second page is given the
 * first page's groups, so a run that spans both pages comes back as one group.
 */
package com.dorsavex.auction

import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.counter.ItemGroups
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A lot's bid records, paged from the gateway and folded into runs of the same bidder.
 */
@RunWith(RobolectricTestRunner::class)
class BidRecordRepositoryTest : FromProgramStart() {

    /**
     * Builds one record in the gateway's JSON. groupIdentifier is the bidder a group is keyed on,
     * and afterBiddingPrice is the price that appears in the group's bid history.
     */
    private fun record(id: Int, bidder: String, price: Int) =
        """{"id":$id,"groupIdentifier":"$bidder","afterBiddingPrice":$price,"bidPrice":100}"""

    @Test
    fun recordsOfTheSameBidderInARowFoldIntoOneGroupAndTheNextPageJoinsIt() {
        gateway.answer("node_auctionClient.queryAuctionBidRecords",
            """{"count":5,"bidRecordList":[${record(5, "A", 1500)},${record(4, "A", 1400)},${record(3, "B", 1300)}]}""")
        val first = Answer<ItemGroups>()
        BidRecordRepository().queryBidRecords(301, 1, 11, 0, 3, first)
        val groups = first.await().success!!

        assertEquals(5, groups.count)
        assertEquals(listOf("A", "B"), groups.groups.map { it.bidder })
        assertEquals(listOf(1500, 1400), groups.groups[0].bidHistory.map { it.price })

        // The next page starts after the last record shown; its first record is B's again.
        gateway.answer("node_auctionClient.queryAuctionBidRecords",
            """{"count":5,"bidRecordList":[${record(3, "B", 1300)},${record(2, "B", 1200)},${record(1, "A", 1100)}]}""")
        val next = Answer<ItemGroups>()
        // Worked example: page one gives A (1500, 1400) and B (1300). Page two gives B (1300,
        // 1200) and then A (1100). B's group therefore holds 1300 and 1200, with record 3 counted
        // once though it came twice. A opens a third group, and currentSize becomes 5.
        BidRecordRepository().queryBidRecordsAfter(301, 1, 11, 3, 3, groups.groups, next)
        val merged = next.await().success!!

        assertEquals("3", calls("node_auctionClient.queryAuctionBidRecords").last().params["lastRecordId"])
        assertEquals(listOf("A", "B", "A"), merged.groups.map { it.bidder })
        assertEquals(listOf(1300, 1200), merged.groups[1].bidHistory.map { it.price })
        assertEquals(5, merged.currentSize)
    }

    @Test
    fun refusedQueryReportsTheGatewayMessage() {
        gateway.answer("node_auctionClient.queryAuctionBidRecords", 5001, "拍品不存在", "{}")

        val answer = Answer<ItemGroups>()
        BidRecordRepository().queryBidRecords(301, 1, 11, 0, 20, answer)

        assertEquals("拍品不存在", answer.await().failed!!.message)
        assertNull(answer.success)
    }
}
