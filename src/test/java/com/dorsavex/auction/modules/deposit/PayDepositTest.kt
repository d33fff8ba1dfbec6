/*
 * Opens PayDepositActivity through AuctionNavigator's routes and walks the payment flows against
 * canned gateway answers. The page loads the deposit with renderDepositOrderInfo. On tapping pay,
 * a fixed deposit is ordered straight away, while a general ladder deposit is first checked with
 * validateDepositAmount and ordered only if the check passes. The order answer's link is opened as
 * the next page. Later the bidding number page sends the user back to the paying page, which then
 * closes. The helpers read only visible text, and they idle the main looper before every tap so
 * pending work has run.
 */
package com.dorsavex.auction.modules.deposit

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.channel.AuctionChannelActivity
import com.dorsavex.auction.modules.deposit.ui.BiddingNumberActivity
import com.dorsavex.auction.modules.deposit.ui.PayDepositActivity
import com.google.gson.JsonParser
import com.milania.common.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The deposit payment page opened by its route: the deposit it renders, its check and payment. */
@RunWith(RobolectricTestRunner::class)
class PayDepositTest : FromProgramStart() {
    private val render = "auctionClient.renderDepositOrderInfo"
    private val create = "auctionClient.createDepositOrder"
    private val validate = "auctionClient.validateDepositAmount"
    /**
     * Set by open to the activity that started the payment route.
     */
    private lateinit var host: BaseActivity

    @Before
    fun user() = signIn(8, "token-8")

    /**
     * Starts the route from a fresh host and checks that the route targets PayDepositActivity. It
     * then builds that activity from the same intent, so the page sees the route's extras, and
     * makes it visible so its views are laid out.
     */
    private fun open(skuId: Int = 0): PayDepositActivity {
        host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        AuctionNavigator.openPayDepositWithSku(host, 5, skuId)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PayDepositActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(PayDepositActivity::class.java, started).setup().visible().get()
    }

    /**
     * Collects TextView text depth first. A subtree that is not VISIBLE adds nothing, so shows
     * matches only text the user could see.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.shows(text: String) = texts(window.decorView).contains(text)

    /**
     * Idling for one second lets loads, posted steps and delayed work run before the click, so the
     * button acts on the loaded state.
     */
    private fun Activity.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
    }

    @Test
    fun aFixedDepositIsShownAndPaidThroughTheCashierLink() {
        gateway.answer(render, """{"amActivityId":5,"amActivityName":"秋季专场","auctionDepositType":"FIX_PAY_DEPOSIT",
            "depositAmount":50000,"submitKey":"k-1","pageSource":"venue"}""")
        gateway.answer(create, """{"isActivityFinished":false,"link":"https://h5app.example/web_default.html?pay=9"}""")

        val page = open(11)
        // The depositAmount 50000 is shown as ¥500.
        Waiting.until { page.shows("¥500") }
        assertTrue(page.shows("秋季专场"))
        assertEquals("5", calls(render)[0].params["amActivityId"])
        // The route's ids reach the render call as strings, and skuId is present here because it
        // is 11 rather than 0.
        assertEquals("11", calls(render)[0].params["skuId"])

        page.tap(R.id.rtv_pay_deposit_btn)
        Waiting.until { calls(create).isNotEmpty() }
        val sent = JsonParser.parseString(calls(create)[0].params["request"]).asJsonObject
        // The order request takes its activity id, amount and submitKey from the render answer.
        assertEquals(5, sent["amActivityId"].asInt)
        assertEquals(50000, sent["depositAmount"].asInt)
        assertEquals("k-1", sent["submitKey"].asString)
        // A fixed deposit is ordered without the amount check.
        assertTrue(calls(validate).isEmpty())

        Waiting.until { shadowOf(page).peekNextStartedActivity() != null }
        // The cashier link reaches the next page in its navigatorPath extra.
        assertEquals("https://h5app.example/web_default.html?pay=9",
            shadowOf(page).nextStartedActivity.getStringExtra("navigatorPath"))
    }

    @Test
    fun theBiddingNumberPageReturnsToThePaidPageWhichCloses() {
        gateway.answer(render, """{"auctionDepositType":"FIX_PAY_DEPOSIT","depositAmount":50000,"pageSource":"venue"}""")
        gateway.answer(create, """{"link":"https://h5app.example/web_default.html?pay=9"}""")
        gateway.answer("auctionClient.getBiddingNumber", """{"biddingNumber":"A018","auctionDepositType":"FIX_PAY_DEPOSIT"}""")
        // the deposit is paid from the deposit account page
        val account = Robolectric.buildActivity(BaseActivity::class.java, Intent(host(), BaseActivity::class.java)
            .putExtra("navigatorPath", "https://h5app.mall.example/apponly_auction_my_deposit_account.html")).setup().get()
        // The route is opened from the account activity, whose navigatorPath later decides where
        // the closing page sends the user.
        AuctionNavigator.openPayDeposit(account, 5)
        // The controller is kept so that a new intent can later be delivered to this same page.
        val controller = Robolectric.buildActivity(PayDepositActivity::class.java, shadowOf(account).nextStartedActivity).setup().visible()
        val page = controller.get()
        Waiting.until { page.shows("¥500") }
        page.tap(R.id.rtv_pay_deposit_btn)
        Waiting.until { shadowOf(page).peekNextStartedActivity() != null }

        // The cashier opens the bidding number page once the deposit is paid; done goes back.
        val number = Robolectric.buildActivity(BiddingNumberActivity::class.java,
            Intent(host(), BiddingNumberActivity::class.java).putExtra("sessionId", "pay-9")).setup().get()
        Waiting.until { number.findViewById<TextView?>(R.id.tv_bidding_number)?.text?.toString() == "A018" }
        number.tap(R.id.btn_done)
        // Done starts the paying page again with CLEAR_TOP, passing the render answer's
        // pageSource, venue, as PAY_DEPOSIT_SOURCE.
        val back = shadowOf(number).nextStartedActivity
        assertEquals(PayDepositActivity::class.java.name, back.component!!.className)
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals("venue", back.getStringExtra("PAY_DEPOSIT_SOURCE"))

        // Delivering that intent to the existing page, as CLEAR_TOP would, makes the page finish
        // with RESULT_OK.
        controller.newIntent(back)
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // paid from the deposit account page, the user goes on to the auctions on sale
        assertEquals(AuctionChannelActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    /**
     * Returns the application context, used to build intents for pages that are started without a
     * host.
     */
    private fun host() = RuntimeEnvironment.getApplication()

    /**
     * A general ladder deposit. The 100000 already paid shows as ¥1000, the default 50000 fills
     * the input as 500, and 400000 is the amount that paying to the maximum would add. k-2 is the
     * key the order must carry.
     */
    private val general = """{"amActivityId":5,"auctionDepositType":"GLOBAL_LADDER_PAY_DEPOSIT","alreadyExistDeposit":100000,
        "fillDefaultDeposit":50000,"needPayToMaxDeposit":400000,"submitKey":"k-2"}"""

    @Test
    fun theGeneralDepositIsCheckedAndThenPaid() {
        gateway.answer(render, general)
        gateway.answer(validate, """{"isLegalDepositAmount":true,"addBidPriceQuota":4000000}""")

        val page = open()
        Waiting.until { page.shows("已缴纳订金¥1000") }
        // The guide shows the first time the general deposit is paid.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("500", page.findViewById<EditText>(R.id.et_deposit).text.toString())

        // Pay all sets the amount to needPayToMaxDeposit, and both the check and the order receive
        // it as 400000.
        page.tap(R.id.tv_pay_all_deposit)
        page.tap(R.id.rtv_pay_deposit_btn)
        Waiting.until { calls(create).isNotEmpty() }
        assertEquals("400000", calls(validate)[0].params["depositAmount"])
        // The check's quota of 4000000 is shown as ¥40000.
        assertTrue(page.shows("新增出价额度¥40000"))
        val sent = JsonParser.parseString(calls(create)[0].params["request"]).asJsonObject
        assertEquals(400000, sent["depositAmount"].asInt)
    }

    @Test
    fun anAmountTheCheckRefusesIsNotPaid() {
        gateway.answer(render, general)
        gateway.answer(validate, """{"isLegalDepositAmount":false,"depositDesc":"订金需为100元的整数倍"}""")

        val page = open()
        Waiting.until { page.shows("已缴纳订金¥1000") }
        // The input is in whole units, so 550 is sent to the check as 55000.
        page.findViewById<EditText>(R.id.et_deposit).setText("550")
        page.tap(R.id.rtv_pay_deposit_btn)
        Waiting.until { page.shows("订金需为100元的整数倍") }
        assertEquals("55000", calls(validate)[0].params["depositAmount"])
        // Idling drains pending work, so an order placed after the refusal would show up in the
        // calls.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls(create).isEmpty())
    }

    @Test
    fun aFailedLoadShowsItsMessageAndATapLoadsAgain() {
        // A load that fails with code 1001 shows the gateway's message in the state view.
        gateway.answer(render, 1001, "活动不存在", "{}")
        val page = open()
        Waiting.until { page.shows("活动不存在") }

        gateway.answer(render, """{"auctionDepositType":"FIX_PAY_DEPOSIT","depositAmount":20000}""")
        // Child 1 of state_view is the message, and tapping it loads again with the new answer.
        val message = page.findViewById<ViewGroup>(R.id.state_view).getChildAt(1)
        message.performClick()
        Waiting.until { page.shows("¥200") }
        assertEquals(2, calls(render).size)
        // Once the deposit has loaded, the state container is hidden as INVISIBLE.
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.state_container).visibility)
    }
}
