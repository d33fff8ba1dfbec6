/*
 * Checks how AuctionDetailLoader maps the detail call into an AuctionDetailModel, and how
 * BidStateFactory picks a bid state from a lot and its deposit. load starts the loader with
 * activity, spu and sku ids and blocks on the Answer until the loader reports a model or a
 * failure. The third test builds the entities by hand, so no gateway call is made there.
 */
package com.dorsavex.auction.modules.details.bidstate

import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.Answer
import com.dorsavex.auction.modules.details.info.AuctionDetailEntity
import com.dorsavex.auction.modules.details.info.AuctionDetailModel
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_DepositPayingInfoV2
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_LotAuctionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lot detail's data (images, price, bid state, countdown, bid records) and its bid rules. */
@RunWith(RobolectricTestRunner::class)
class AuctionDetailLoaderTest : FromProgramStart() {
    private val detail = "node_auctionClient.getAuctionDetailV3"

    /**
     * The Answer receives the loader's callback, and await hands it back once the loader has
     * reported.
     */
    private fun load(): Answer<AuctionDetailModel> {
        val answer = Answer<AuctionDetailModel>()
        AuctionDetailLoader().loadAuctionDetail(7, 70, 700, answer)
        return answer.await()
    }

    @Test
    fun aLotLoadsItsImagesPriceStateCountdownAndBidRecords() {
        gateway.answer(detail, """{"auctionInfo":{
            "lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700,"relShowPrice":2600,"startingPrice":1000,"markupAmount":200},
            "productName":"青花瓷瓶","auctionState":"BIDDING","bidCount":3,"expectEndTimeCountdown":60000,
            "imageInfo":{"banner":[{"url":"https://img.example/a.jpg"},{"url":"https://img.example/b.jpg"}],
              "videoList":[{"url":"https://v.example/1.mp4","thumbnail":{"url":"https://img.example/c.jpg"}}]},
            "contactYit":"400-1"},
          "auctionBidRecords":{"count":3,"bidRecordList":[
            {"id":3,"groupIdentifier":"u1","bidPrice":2600},{"id":2,"groupIdentifier":"u1","bidPrice":2400},
            {"id":1,"groupIdentifier":"u2","bidPrice":2200}]},
          "depositPayingInfo":{"auctionDepositType":"LADDER_PAY_DEPOSIT","biddingNumber":18}}""")

        val model = load().success!!

        val sent = calls(detail)[0].params
        // The three ids reach the call as activityId, lotId and skuId, in that order.
        assertEquals(listOf("7", "70", "700"), listOf(sent["activityId"], sent["lotId"], sent["skuId"]))
        assertEquals("青花瓷瓶", model.productName)
        assertEquals(listOf("https://img.example/a.jpg", "https://img.example/b.jpg"), model.imageInfos.map { it.srcUrl })
        // The first banner image also serves as the product icon.
        assertEquals("https://img.example/a.jpg", model.productIconUrl)
        // Videos are kept apart from the banner images and marked with videoTag. originUrl is the
        // video's own url, not its thumbnail's.
        assertTrue(model.videoInfos[0].videoTag)
        assertEquals("https://v.example/1.mp4", model.videoInfos[0].originUrl)
        assertEquals(2600, model.relShowPrice)
        // markupRate takes markupAmount, 200, unchanged.
        assertEquals(200, model.markupRate)
        assertEquals("BIDDING", model.bidState)
        assertEquals(60000L, model.expectEndTimeCountdown)
        // count is the answer's total of records, 3, not the number of groups.
        assertEquals(3, model.itemGroups.count)
        // Adjacent records of one bidder are one group.
        assertEquals(listOf(2, 1), model.itemGroups.groups.map { it.bidHistory.size })
        assertEquals("400-1", model.contactInfoVM.contactYit)
        // Only contactYit is given, so the other contact fields stay empty.
        assertTrue(model.contactInfoVM.hasEmptyField())
        // The deposit's biddingNumber, 18, reaches the model.
        assertEquals(18, model.biddingNumber)
    }

    @Test
    fun aRefusedLotGivesNoModelAndTheGatewaysReason() {
        // A refusal leaves success null and puts the gateway's message into failed.
        gateway.answer(detail, 30001, "拍品不存在", "{}")

        val answer = load()

        assertNull(answer.success)
        assertEquals("拍品不存在", answer.failed!!.message)
    }

    @Test
    fun aLadderDepositsQuotaCapsTheMarkupsAndOtherTypesCannotBid() {
        // Here remainQuotaCanBidTimes, 2, is below maxMarkupMultiple, 5.
        val lot = Api_AUCTIONCLIENT_LotAuctionInfo().apply {
            maxMarkupMultiple = 5
            remainQuotaCanBidTimes = 2
            remainingAdditionalTimes = -1
        }
        val deposit = Api_AUCTIONCLIENT_DepositPayingInfoV2().apply {
            auctionDepositType = "LADDER_PAY_DEPOSIT"
            isLimitedBidPriceQuota = true
        }
        // A ladder deposit with a limited quota yields a state with bidding enabled.
        val state = BidStateFactory.create(AuctionDetailEntity(lot, deposit))

        assertTrue(state.isBidEnabled())
        // The first add of one is allowed, and the text then reads 加2手. A second add is refused,
        // so the quota's 2 caps the markups, not the multiple's 5.
        assertTrue(state.canAddBidTimes(1))
        assertFalse(state.canAddBidTimes(1))
        assertEquals("加2手", state.getBidTimesText())
        assertEquals("确认出价", state.getSubmitBidBtnText())

        // With no deposit type, the factory returns the single NoBidState object, which has
        // bidding disabled.
        deposit.auctionDepositType = null
        val none = BidStateFactory.create(AuctionDetailEntity(lot, deposit))
        assertSame(NoBidState, none)
        assertFalse(none.isBidEnabled())
    }
}
