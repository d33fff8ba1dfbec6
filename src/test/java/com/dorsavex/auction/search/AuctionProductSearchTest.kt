/*
 * Checks the auction search API against the test gateway: each call puts its arguments into one
 * JSON request under "param" and hands the gateway's answer to an Answer the test awaits. The
 * first test reads the recorded requests back to confirm that the query, activity and filter
 * values went out. The second confirms that a gateway error reaches the Answer as its failure,
 * with the gateway's message and no success.
 */
package com.dorsavex.auction.search

import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.Answer
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult
import com.dorsavex.m.app.client.api.resp.Api_NumberResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Auction search: the query and filters go out, the count comes back. */
@RunWith(RobolectricTestRunner::class)
class AuctionProductSearchTest : FromProgramStart() {

    @Test
    fun searchSendsTheQueryAndCountsTheFilteredLots() {
        // Both methods get their answers before any call, since each request goes out as soon as
        // its API method runs; an empty object is enough for the first search to count as a
        // success.
        gateway.answer("auctionProductSearch.auctionProductSearchFiltersAndCount", "{}")
        gateway.answer("auctionProductSearch.auctionActivitySpuSearchCount", "{\"value\":7}")

        val search = Answer<Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult>()
        AuctionProductSearchApi.searchFiltersAndCount("瓷器", 301, true, listOf("CAT_1"), search)
        assertNotNull(search.await().success)
        val count = Answer<Api_NumberResp>()
        AuctionProductSearchApi.countActivitySpus(301, listOf("PRICE_1"), listOf("CAT_1"), 1, 0, count)

        assertEquals(7, count.await().success!!.value)
        // calls() lists the recorded requests for one method in order, so [0] is the only one sent
        // here; its "param" entry is the JSON text of the request, matched by substring so that
        // field order doesn't matter.
        val query = calls("auctionProductSearch.auctionProductSearchFiltersAndCount")[0].params["param"]!!
        assertTrue(query, query.contains("\"q\":\"瓷器\"") && query.contains("\"activityId\":301"))
        val filters = calls("auctionProductSearch.auctionActivitySpuSearchCount")[0].params["param"]!!
        assertTrue(filters, filters.contains("\"filterValues\":[\"PRICE_1\"]") && filters.contains("\"subscribe\":1"))
    }

    @Test
    fun failedSearchReachesTheCallerAsFailure() {
        // With a code and a message, the gateway answers this method with an error; only the
        // message is checked, and it must reach the caller unchanged.
        gateway.answer("auctionProductSearch.auctionActivitySpuSearchCount", 3001, "搜索繁忙", "{}")

        val count = Answer<Api_NumberResp>()
        AuctionProductSearchApi.countActivitySpus(301, emptyList(), emptyList(), 0, 0, count)

        assertEquals("搜索繁忙", count.await().failed!!.message)
        assertNull(count.success)
    }
}
