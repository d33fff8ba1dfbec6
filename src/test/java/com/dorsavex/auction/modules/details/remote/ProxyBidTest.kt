/*
 * Checks proxy bidding in two parts. First it calls AuctionRemote.setProxyBid with fixed ids and a
 * target price, and reads back the JSON request that the gateway recorded. It then repeats the
 * call against a refusal to see the gateway's message come back through onFailed. The second test
 * shows AuctionBidByAgentExplanationDialog inside a Robolectric activity and follows its callback
 * order, the flag it stores and the activity it starts.
 */
package com.dorsavex.auction.modules.details.remote

import android.view.View
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.R
import com.dorsavex.auction.widget.AuctionBidByAgentExplanationDialog
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_SetProxyBidResult
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.google.gson.JsonParser
import com.milania.common.base.BaseActivity
import com.milania.utils.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Proxy bidding (bid by agent): setting the target price, and the dialog that explains it. */
@RunWith(RobolectricTestRunner::class)
class ProxyBidTest : FromProgramStart() {
    private val set = "auctionClient.setProxyBidForLot"

    /**
     * Blocks until onFinish sets done, so the pair is returned only after the callback has run;
     * second holds the message given to onFailed, or null when onFailed never fired.
     */
    private fun setProxyBid(): Pair<Boolean, SimpleMsg?> {
        var done = false
        var failed: SimpleMsg? = null
        AuctionRemote.setProxyBid(5, 11, 880000, object : FacadeCallback<Api_AUCTIONCLIENT_SetProxyBidResult>() {
            override fun onFailed(msg: SimpleMsg) {
                failed = msg
            }

            override fun onFinish() {
                done = true
            }
        })
        Waiting.until { done }
        return Pair(done, failed)
    }

    @Test
    fun aProxyBidGoesOutWithItsTargetPriceOrComesBackRefused() {
        signIn(8, "token-8")
        gateway.answer(set, "{}")
        assertEquals(null, setProxyBid().second)
        val request = JsonParser.parseString(calls(set)[0].params["request"]).asJsonObject
        assertEquals(5, request["amActivityId"].asInt)
        assertEquals(11, request["skuId"].asInt)
        assertEquals(880000, request["proxyTargetPrice"].asInt)

        // The four-argument answer adds a code and a message, and the same call is now expected to
        // report that message as its failure.
        gateway.answer(set, 52210020, "代理价需高于当前价", "{}")
        assertEquals("代理价需高于当前价", setProxyBid().second!!.message)
    }

    @Test
    fun theExplanationOpensThePaymentAndIsRemembered() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val clicks = ArrayList<String>()
        val dialog = AuctionBidByAgentExplanationDialog(activity).configure(null, true,
            object : AuctionBidByAgentExplanationDialog.Companion.ExplanationCallback {
                override fun onPayDepositClick() {
                    clicks.add("pay")
                }

                override fun onCloseClick() {
                    clicks.add("close")
                }

                override fun onMoreClick() {
                    clicks.add("more")
                }
            }, "https://h5app.example/apponly_msg.html", "https://h5app.example/apponly_msg.html")
        dialog.show()
        // Just showing the dialog writes the flag, before any button is pressed.
        assertTrue(MmkvStore.getBoolean("KEY_HAS_SHOW_BID_BY_AGENT_EXPLANATION_DIALOG", false))

        // The more link reports its click but leaves the dialog open. The deposit button reports
        // its click, dismisses the dialog and starts an activity, so clicks must hold exactly
        // more, then pay.
        dialog.findViewById<View>(R.id.tv_more).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.rtv_to_pay_deposit_btn).performClick()

        assertEquals(listOf("more", "pay"), clicks)
        assertFalse(dialog.isShowing)
        assertTrue(shadowOf(activity).nextStartedActivity != null)
    }
}
