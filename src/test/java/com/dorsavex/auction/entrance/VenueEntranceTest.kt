/*
 * Tests the venue facade and the lot countdown manager built on its result. load() runs the
 * suspending loadAuctionVenueEntity under runBlocking for activity 301 with top sku 11, so
 * whichever gateway reply was registered first decides the page. The search goes through a
 * callback and is awaited with Answer. The countdown test feeds the loaded lots into
 * LotCountdownManager and advances the main looper's clock, so ticks happen only when the test
 * idles the looper.
 */
package com.dorsavex.auction.entrance

import android.os.Looper
import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.Answer
import com.dorsavex.auction.entrance.model.AuctionScreenResult
import com.dorsavex.auction.modules.entrance.util.LotCountdownManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The venue (auction session) screen's data: base info and lots from the gateway, and the lot
 * countdowns that tick on them.
 */
@RunWith(RobolectricTestRunner::class)
class VenueEntranceTest : FromProgramStart() {

    /**
     * Two lots: sku 11 is bidding with 2000 ms left, while sku 12 has not started and has a zero
     * countdown. That zero is why 12 stays out of the countdown map.
     */
    private val venue = """{"amActivityId":301,"amActivityName":"秋季专场","activityState":"BIDDING","lotQuantity":2,
        "auctionSpu":{"activitySpuTotal":2,"topAuctionSpuInfoList":[
          {"lotBasicInfo":{"skuId":11,"spuId":1},"auctionState":"BIDDING","expectEndTimeCountdown":2000},
          {"lotBasicInfo":{"skuId":12,"spuId":2},"auctionState":"INIT","expectEndTimeCountdown":0}]}}"""

    private fun load() = runBlocking {
        EntranceFacade.loadAuctionVenueEntity(301, emptyList(), 0, listOf(11), null, emptyList())
    }

    @Test
    fun venueLoadsItsBaseInfoAndLots() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue)

        val page = load()

        val sent = calls("node_auctionClient.getAuctionVenueDetailsInfo")[0].params
        assertEquals("301", sent["activityId"])
        // Top sku ids go out as a bracketed list string, so listOf(11) is sent as "[11]".
        assertEquals("[11]", sent["topSkuIds"])
        assertEquals("秋季专场", page.auctionVenueBaseInfoVM!!.amActivityName)
        assertEquals("BIDDING", page.auctionVenueBaseInfoVM!!.activityState)
        val lots = page.auctionVenueSpuInfoVM!!
        assertEquals(2, lots.allSpuCount)
        assertEquals(listOf(11, 12), lots.topTwentySpuInfos.map { it.auctionInfo!!.lotBasicInfo.skuId })
    }

    @Test
    fun venueLotsAreSortedAndFilteredBySearch() {
        gateway.answer("node_auctionSpuSearch.auctionActivitySpuSearch", """{"topAuctionSpuInfoList":[{"lotBasicInfo":{"skuId":12}}],
            "allAuctionSpuInfoList":[{"auctionState":"INIT"},{"auctionState":"BIDDING"}]}""")

        val answer = Answer<AuctionScreenResult>()
        // The two list arguments are the category filters and then the price filters, as the param
        // check shows: CAT_2 lands in catFilterValues and PRICE_1 in filterValues.
        EntranceFacade.searchAuctionActivitySpus(301, 1, 0, "PRICE", false, listOf("CAT_2"), listOf("PRICE_1"), answer)
        val result = answer.await().success!!

        val param = calls("node_auctionSpuSearch.auctionActivitySpuSearch")[0].params["param"]!!
        // Each part is checked as a substring of the serialized param, so the assertions don't
        // depend on key order or on other fields.
        for (part in listOf("\"sortType\":\"PRICE\"", "\"sortAsc\":false", "\"filterValues\":[\"PRICE_1\"]",
                "\"catFilterValues\":[\"CAT_2\"]", "\"subscribe\":1")) {
            assertTrue(param, param.contains(part))
        }
        assertEquals(12, result.topTwentySpuInfos[0].auctionInfo!!.lotBasicInfo.skuId)
        // allSpuBaseInfos keeps the order of the reply, INIT before BIDDING.
        assertEquals(listOf("INIT", "BIDDING"), result.allSpuBaseInfos.map { it.auctionState })
    }

    @Test
    fun refusedVenueCarriesTheCodeAndNoData() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", 20001, "活动不存在", "{}")

        val page = load()

        // A refused call still returns a page object: the code and message are copied onto it and
        // both view models stay null, so readers of the page must null-check them.
        assertEquals(20001, page.returnCode)
        assertEquals("活动不存在", page.returnMessage)
        assertNull(page.auctionVenueBaseInfoVM)
        assertNull(page.auctionVenueSpuInfoVM)
    }

    @Test
    fun lotCountdownTicksEachSecondAndFinishesAtZero() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue)
        val ticks = ArrayList<Long>()
        var finished = 0
        val manager = LotCountdownManager(load().auctionVenueSpuInfoVM!!) { finished++ }
        // Only the lot still counting has a remaining time.
        assertEquals(setOf(11), manager.remainingCountdowns.keys)
        manager.addListener(11, { _, countdown -> ticks.add(countdown) }, 1L)

        // Advancing 2000 ms from 2000 ms left gives one tick at 1000 and one at 0. The zero tick
        // also calls the finish callback once and writes 0 back into the lot's auction info.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))

        assertEquals(listOf(1000L, 0L), ticks)
        assertEquals(1, finished)
        assertEquals(0L, manager.getAuctionInfo(11)!!.expectEndTimeCountdown)
        // After clear the manager delivers no more ticks, so two more seconds leave the list at
        // two entries.
        manager.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(2, ticks.size)
    }
}
