/*
 * Calls DepositFacadeV2 against canned gateway answers and inspects the parameters each gateway
 * method received. The amount check sends flat string parameters. The order and the refund each
 * send one JSON string under the key request, which the tests parse with Gson. A signed-in user is
 * set before every test.
 */
package com.dorsavex.auction.modules.deposit

import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.deposit.facade.DepositFacadeV2
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paying a deposit (check the amount, then the order) and drawing one back, through the gateway. */
@RunWith(RobolectricTestRunner::class)
class DepositFacadeTest : FromProgramStart() {

    @Before
    fun user() = signIn(8, "token-8")

    @Test
    fun aDepositIsCheckedThenOrderedForTheActivity() = runBlocking {
        gateway.answer("auctionClient.validateDepositAmount", "{}")
        gateway.answer("auctionClient.createDepositOrder", "{}")

        val check = DepositFacadeV2.validateDepositAmount("page", 5, 200000)
        val order = DepositFacadeV2.createDepositOrder("page", 5, 200000, "key-1", 200000, 0L)

        assertEquals(0, check.returnCode)
        assertEquals(0, order.returnCode)
        val sent = calls("auctionClient.validateDepositAmount")[0].params
        // Numbers are sent as strings, so 200000 arrives as "200000".
        assertEquals("200000", sent["depositAmount"])
        assertEquals("5", sent["amActivityId"])
        // A skuId of 0 is left out.
        assertFalse(sent.containsKey("skuId"))
        val request = JsonParser.parseString(calls("auctionClient.createDepositOrder")[0].params["request"]).asJsonObject
        assertEquals("key-1", request["submitKey"].asString)
        assertEquals("android", request["platform"].asString)
    }

    @Test
    fun aRefusedRefundCarriesTheGatewaysReason() = runBlocking {
        // This form of answer takes a return code and a message ahead of the body. The facade
        // returns both unchanged in its result rather than throwing.
        gateway.answer("auctionClient.applyRefundDeposit", 52210010, "有进行中的竞拍，暂不可提取", "{}")

        val refund = DepositFacadeV2.applyRefundDeposit("page", 50000, 200000)

        assertEquals(52210010, refund.returnCode)
        assertEquals("有进行中的竞拍，暂不可提取", refund.returnMessage)
        val request = JsonParser.parseString(calls("auctionClient.applyRefundDeposit")[0].params["request"]).asJsonObject
        // The refund request carries the amount to draw, 50000, and the total valid deposit,
        // 200000, as JSON numbers.
        assertEquals(50000, request["refundDeposit"].asInt)
        assertEquals(200000, request["totalValidDeposit"].asInt)
    }
}
