/*
 * Opens BiddingNumberActivity with a payment session id and checks what it shows from the
 * bidding-number call. The page sends the session id as the call's source and renders the number.
 * For a ladder deposit it also shows a deposit block with the amount and the added quota, while a
 * fixed deposit leaves that block hidden. A blank number makes the page ask again after a delay,
 * which the second test drives by stepping the paused main looper's clock.
 */
package com.dorsavex.auction.modules.deposit

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.deposit.ui.BiddingNumberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The bidding number that a paid deposit gives, with the deposit's bid quota. */
@RunWith(RobolectricTestRunner::class)
class DepositTest : FromProgramStart() {
    private val number = "auctionClient.getBiddingNumber"

    @Before
    fun user() = signIn(8, "token-8")

    /**
     * The page forwards the sessionId extra as the call's source parameter.
     */
    private fun open(): BiddingNumberActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BiddingNumberActivity::class.java)
            .putExtra("sessionId", "pay-77")
        return Robolectric.buildActivity(BiddingNumberActivity::class.java, intent).setup().get()
    }

    private fun text(activity: BiddingNumberActivity, id: Int) =
        activity.findViewById<TextView?>(id)?.text?.toString()

    @Test
    fun aPaidLadderDepositShowsItsBiddingNumberAndQuota() {
        gateway.answer(number, """{"biddingNumber":"A018","amActivityId":5,"auctionDepositType":"LADDER_PAY_DEPOSIT",
            "depositOrderAmount":100000,"isMaxDeposit":false,"increaseBidPriceQuota":1000000}""")

        val activity = open()
        // The answer arrives asynchronously, so the test waits for the number before reading the
        // other views.
        Waiting.until { text(activity, R.id.tv_bidding_number) == "A018" }

        assertEquals("pay-77", calls(number)[0].params["source"])
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_deposit).visibility)
        // Amounts are divided by 100, so 100000 shows as ¥1000 and the quota 1000000 shows as
        // ¥10000.
        assertEquals("¥1000", text(activity, R.id.tv_deposit_amount))
        assertEquals("新增出价额度", text(activity, R.id.tv_bid_quota_label))
        assertEquals("¥10000", text(activity, R.id.tv_bid_quota))
    }

    @Test
    fun aNumberNotYetGivenIsAskedAgainAfterASecond() {
        gateway.answer(number, """{"biddingNumber":"","auctionDepositType":"FIX_PAY_DEPOSIT"}""")
        val activity = open()
        Waiting.until { calls(number).size == 1 }
        // The clock moves on in steps, so the retry runs whenever the blank answer lands.
        val asked = SystemClock.uptimeMillis()
        // Each poll advances the clock by 100 ms and runs whatever fell due, so the second call's
        // time is measured to within one step. At least 1000 ms must have passed before the second
        // call.
        Waiting.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); calls(number).size == 2 }
        assertTrue(SystemClock.uptimeMillis() - asked >= 1000)
        // The answer is swapped mid-test. The page keeps asking while the number is blank and
        // stops once B002 arrives.
        gateway.answer(number, """{"biddingNumber":"B002","auctionDepositType":"FIX_PAY_DEPOSIT"}""")

        Waiting.until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            text(activity, R.id.tv_bidding_number) == "B002"
        }

        // A fixed deposit leaves the deposit block GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_deposit).visibility)
    }
}
