/*
 * Tests the bottom bar of the venue screen. The bar is found by walking the window for
 * EntranceVenueBottomBar, after open has waited for the bar to hold the venue's activity state.
 * The venue answer is built from a state and a reminded flag. Together these decide whether the
 * bar offers the small reminder icon, the wide reminder button of a venue in PREDICTING, or the
 * deposit button fetched from getDepositPayInfo. Each test taps a shown text, waits for the bar or
 * a toast to change, then checks the JSON request or the activity the tap produced.
 */
package com.dorsavex.auction.modules.entrance

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.modules.deposit.ui.PayDepositActivity
import com.dorsavex.auction.modules.entrance.ui.AuctionEntranceActivity
import com.dorsavex.auction.modules.entrance.widget.EntranceVenueBottomBar
import com.dorsavex.modules.share.activity.ShareActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The venue's bottom bar: the reminder it sets and cancels, the share panel it opens, and the
 * deposit button that the gateway describes for the venue.
 */
@RunWith(RobolectricTestRunner::class)
class EntranceVenueBottomBarTest : FromProgramStart() {
    private val notify = "auctionClient.addOrCancelNotify"
    private val depositButton = "node_auctionClient.getDepositPayInfo"

    /**
     * setLotRemindCount 128 is the number shown on the wide reminder button, as in "128, 提醒我";
     * setActivityRemind decides whether the bar starts in the reminded state.
     */
    private fun venue(state: String, reminded: Boolean = false) = """{"amActivityId":301,"amActivityName":"秋季专场",
        "activityState":"$state","setActivityRemind":$reminded,"setLotRemindCount":128,"auctionSpu":{"activitySpuTotal":1,
          "topAuctionSpuInfoList":[{"lotBasicInfo":{"spuId":1,"skuId":11,"currentPrice":12300},"productName":"青花瓷瓶",
            "auctionState":"BIDDING","expectEndTimeCountdown":5000}],"allAuctionSpuInfoList":[{"spuId":1,"skuId":11}]}}"""

    /**
     * Every test here runs signed in, before the screen opens.
     */
    @Before
    fun user() = signIn(8, "token-8")

    /**
     * Waits for the navigator to start the activity, then waits until the bar's
     * currentActivityState is filled, so the venue answer has reached the bar before any test
     * looks at it.
     */
    private fun open(): Activity {
        val app = RuntimeEnvironment.getApplication()
        AuctionNavigator.openAuction(app, 301)
        Waiting.until { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(AuctionEntranceActivity::class.java, started).setup().visible().get()
        Waiting.until { bar(screen).currentActivityState.isNotEmpty() }
        return screen
    }

    private fun bar(screen: Activity): EntranceVenueBottomBar {
        fun find(view: View): EntranceVenueBottomBar? = view as? EntranceVenueBottomBar
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(screen.window.decorView)!!
    }

    /**
     * The same walk as the venue screen's texts, but it keeps the TextViews themselves so that tap
     * can climb from them.
     */
    private fun shown(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps a shown text of the bar where a finger would: on the view that takes its clicks. */
    private fun tap(bar: View, text: String) {
        var target: View = shown(bar).firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("\"$text\" not in " + shown(bar).map { it.text })
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
    }

    private fun toast() = (ShadowToast.getLatestToast().view as TextView).text.toString()

    private fun notifyRequest(i: Int) = JsonParser.parseString(calls(notify)[i].params["request"]).asJsonObject

    @Test
    fun theVenuesReminderIsSetThroughTheGateway() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue("BIDDING"))
        gateway.answer(notify, """{"success":true,"notifyDesc":"开拍前提醒您"}""")
        val screen = open()
        val remind = bar(screen).remindOperationIcon
        assertEquals("提醒", remind.getTitleStr())

        tap(bar(screen), "提醒")
        Waiting.until { remind.getTitleStr() == "已设提醒" }
        assertEquals("开拍前提醒您", toast())
        // The venue reminder carries activity id 301 and skuId 0, not a lot's sku.
        assertEquals(listOf(301, 0), listOf(notifyRequest(0)["amActivityId"].asInt, notifyRequest(0)["skuId"].asInt))
        assertEquals(true, notifyRequest(0)["addNotify"].asBoolean)
    }

    @Test
    fun aSetReminderIsCancelledThroughTheGateway() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue("BIDDING", reminded = true))
        gateway.answer(notify, """{"success":true,"notifyDesc":"已取消提醒"}""")
        val screen = open()
        val remind = bar(screen).remindOperationIcon
        assertEquals("已设提醒", remind.getTitleStr())

        tap(bar(screen), "已设提醒")

        Waiting.until { remind.getTitleStr() == "提醒" }
        // The same call cancels the reminder, told apart only by addNotify being false.
        assertEquals(false, notifyRequest(0)["addNotify"].asBoolean)
    }

    @Test
    fun aRefusedReminderIsToldAndTheBarStays() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue("BIDDING"))
        // success is false and notifyDesc is absent, so the toast shows a fixed text and the title
        // must stay unchanged.
        gateway.answer(notify, """{"success":false}""")
        val screen = open()

        tap(bar(screen), "提醒")

        Waiting.until { ShadowToast.getLatestToast() != null }
        assertEquals("设置未生效", toast())
        assertEquals("提醒", bar(screen).remindOperationIcon.getTitleStr())
    }

    @Test
    fun aVenueYetToBeAnnouncedOffersItsReminderInPlaceOfTheDeposit() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue("PREDICTING"))
        gateway.answer(notify, """{"success":true,"notifyDesc":"开拍前提醒您"}""")
        val screen = open()
        // In the PREDICTING state the small icon is hidden and the wide button does the reminding
        // instead.
        assertEquals(View.GONE, bar(screen).remindOperationIcon.visibility)

        tap(bar(screen), "128, 提醒我")

        Waiting.until { shown(bar(screen)).any { it.text.toString() == "128, 已设提醒" } }
        assertEquals(true, notifyRequest(0)["addNotify"].asBoolean)
        // No deposit button is requested for such a venue.
        assertEquals(0, calls(depositButton).size)
    }

    @Test
    fun shareOpensTheSharePanelWithTheVenuesSettings() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue("BIDDING"))
        gateway.answer("share.getPageConfig", """{"pageId":"auction_venue","shareInfo":{"h5Url":"https://h5.shop.example/venue/301.html"}}""")
        val screen = open()

        tap(bar(screen), "分享")

        // The share panel starts only after getPageConfig has been asked with a URL holding this
        // venue's activityId.
        Waiting.untilWithClock { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(calls("share.getPageConfig")[0].params["url"]!!.contains("activityId=301"))
        assertEquals(ShareActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theDepositButtonOpensTheDepositPage() {
        gateway.answer("node_auctionClient.getAuctionVenueDetailsInfo", venue("BIDDING"))
        // buttonInfo gives the button's text, size and colours. Its TO_PAY_DEPOSIT target makes
        // the tap start PayDepositActivity, with activityId passed as an extra.
        gateway.answer(depositButton, """{"buttonInfo":{"bkgColor":"#C13B38","canClick":true,
            "mainTitle":{"text":"交保证金","fontSize":28,"color":"#FFFFFF"},"buttonTargetPage":"TO_PAY_DEPOSIT",
            "clickUrl":"https://h5.shop.example/apponly_auction_paydeposit.html?activityId=301"}}""")
        val screen = open()
        Waiting.until { shown(bar(screen)).any { it.text.toString() == "交保证金" } }
        assertEquals("301", calls(depositButton)[0].params["activityId"])

        tap(bar(screen), "交保证金")

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PayDepositActivity::class.java.name, started.component!!.className)
        assertEquals("301", started.extras!!.get("activityId").toString())
    }
}
