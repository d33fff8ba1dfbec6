/*
 * Exercises BidPresenter against an AuctionLiveViewModel fixed to activity 5. The lot is loaded
 * once in @Before, so every test starts from a current price of 1000 and one call to the live
 * method. Bids go through placeBid with a markup count and a callback, and the bid method's answer
 * picks among success, a toast with a refresh of the lot, and a payment dialog. The last test
 * wires two IM processors into AuctionLiveIMPresenter, logs in to the group and delivers raw
 * messages, checking their order and how many refreshes they cause.
 */
package com.dorsavex.auction.modules.live.bidding

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.live.adapter.AuctionInfoAdapter
import android.widget.TextView
import app.im.ImManager
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.im.AuctionLiveIMPresenter
import com.dorsavex.auction.im.AuctionLiveIMProcessor
import com.dorsavex.auction.modules.live.viewmodel.AuctionLiveViewModel
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.google.gson.JsonParser
import com.milania.common.base.BaseActivity
import com.tencent.imsdk.TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The live auction room's lot and bids: loading the lot on sale, placing a bid for the markups
 * picked, the gateway's refusals, and IM messages of the room's group that refresh the lot.
 */
@RunWith(RobolectricTestRunner::class)
class BidPresenterTest : FromProgramStart() {
    private val live = "node_auctionClient.getCurrentLiveAuctionInfo"
    private val bid = "auctionClient.bidForSku"
    private lateinit var activity: BaseActivity
    private val viewModel = AuctionLiveViewModel().apply { activityId = 5 }
    private lateinit var presenter: BidPresenter

    /**
     * price fills both currentPrice and relShowPrice; markupAmount 100 is what the bid test
     * multiplies.
     */
    private fun lot(price: Int) = """{"liveAuctionActivityInfo":{"amActivityId":5,"activityName":"夜场","startedLotQuantity":3,"totalLotQuantity":20},
        "lotAuctionInfo":{"lotBasicInfo":{"amActivityId":5,"spuId":1,"skuId":11,"lotNo":7,"currentPrice":$price,"relShowPrice":$price,
          "markupAmount":100,"startingPrice":100000,"commissionRatio":5.0,"hasReservePrice":true},
        "productName":"青花瓷瓶","auctionState":"BIDDING","remainingAdditionalTimes":0},
        "auctionBidRecords":{"count":1,"bidRecordList":[{"userId":9,"price":$price}]}}"""

    @Before
    fun openRoom() {
        signIn(8, "token-8")
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        presenter = BidPresenter(viewModel)
        gateway.answer(live, lot(1000))
        presenter.sendLoadEntityMessage(viewModel)
        // Tests rely on the entity being present, so setup waits for the load message's gateway
        // call to finish.
        Waiting.until { viewModel.aucLiveEntity != null }
    }

    /**
     * The app's toast uses a TextView as its whole view; the result is null when no toast has
     * shown.
     */
    private fun toastText() =
        (ShadowToast.getLatestToast()?.view as TextView?)?.text?.toString()

    private fun placeBid(times: Int) {
        var finished = false
        presenter.placeBid(activity, times, viewModel, object : EmptyCallback<Boolean>() {
            override fun onFinish() {
                finished = true
            }
        })
        // A zero-markup bid is judged by its toast and by no call going out, so it is not waited
        // for.
        if (times != 0) Waiting.until { finished }
    }

    @Test
    fun theRoomShowsTheLotOnSale() {
        val entity = viewModel.aucLiveEntity!!
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        var progressShown: Boolean? = null
        // The last lambda receives whether the progress line is shown.
        list.adapter = AuctionInfoAdapter(entity.lotAuctionInfo, entity.liveAuctionActivityInfo, {}, {}) { progressShown = it }
        // Giving the list a fixed size lets it lay out and bind its single row.
        activity.setContentView(list, FrameLayout.LayoutParams(1080, 1920))
        Waiting.until { list.childCount == 1 }

        val item = list.getChildAt(0)
        fun text(id: Int) = item.findViewById<TextView>(id).text.toString()
        assertEquals("7", text(R.id.tv_auction_num))
        assertEquals("青花瓷瓶", text(R.id.tv_auc_live_title))
        // Built from commissionRatio 5.0 and hasReservePrice true.
        assertEquals("佣金5%·有保留价", text(R.id.tv_auc_live_info))
        // startingPrice 100000 divided by 100 gives RMB1,000.
        assertEquals("起拍价 RMB1,000", text(R.id.tv_auc_live_price))
        // Started over total lot quantity.
        assertEquals("3/20", text(R.id.tv_auc_progress))
        assertEquals(true, progressShown)
    }

    @Test
    fun bidForTheMarkupsPickedGoesOutWithTheLotOnSale() {
        assertEquals(11, viewModel.currentSkuId)
        assertEquals(1000, viewModel.aucLiveEntity!!.lotAuctionInfo!!.lotBasicInfo.currentPrice)
        assertEquals(1, viewModel.aucLiveEntity!!.bidRecordWrapper.count)
        gateway.answer(bid, """{"value":true}""")

        placeBid(3)

        val request = JsonParser.parseString(calls(bid)[0].params["request"]).asJsonObject
        assertEquals(5, request["amActivityId"].asInt)
        assertEquals(11, request["skuId"].asInt)
        assertEquals(3, request["markupMultiple"].asInt)
        // 3 markups × markupAmount 100 = 300, sent beside the current price of 1000.
        assertEquals(300, request["markupMultiplePrice"].asInt)
        assertEquals(1000, request["currentPrice"].asInt)
        assertEquals("android", calls(bid)[0].params["platform"])
    }

    @Test
    fun aRefusedBidShowsTheReasonAndRefreshesTheLot() {
        gateway.answer(bid, 52210001, "当前价格已变化", "{}")
        gateway.answer(live, lot(1200))

        placeBid(1)

        assertEquals("当前价格已变化", toastText())
        Waiting.until { viewModel.aucLiveEntity!!.lotAuctionInfo!!.lotBasicInfo.currentPrice == 1200 }
        // One call comes from setup and one from the refresh that the refusal triggers.
        assertEquals(2, calls(live).size)
    }

    @Test
    fun aBidWithNoDepositOffersThePaymentAndNoMarkupsSendsNothing() {
        placeBid(0)
        assertEquals("请点击\"+\"选择追加几手后再出价", toastText())
        assertEquals(0, calls(bid).size)

        gateway.answer(bid, 52210006, "请先缴纳保证金", "{}")
        placeBid(1)
        // Answering code 52210006 makes the presenter show a dialog with the gateway's message and
        // two buttons.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("请先缴纳保证金", "前往支付", "知道了")))
    }

    @Test
    fun groupMessagesReachTheProcessorsInOrderAndRefreshTheLot() {
        val im = ImManager.getInstance()
        val seen = ArrayList<String>()
        // For each message the processors run in list order: the first records it, the second asks
        // for a refresh.
        val imPresenter = AuctionLiveIMPresenter(listOf(
            object : AuctionLiveIMProcessor {
                override fun process(s: String) {
                    seen.add(s)
                }
            },
            object : AuctionLiveIMProcessor {
                override fun process(s: String) {
                    presenter.sendRefreshEntityMessage(viewModel)
                }
            }))
        imPresenter.registerListeners()
        // Registering twice still delivers each message once, as the three-item list below
        // requires.
        imPresenter.registerListeners()
        val room: Activity = activity
        imPresenter.loginIM("im-8", "sig", "auction-5", room)
        Waiting.until { im.loginUser == "im-8" }
        // Both refreshes get this answer, so the final price is 1500.
        gateway.answer(live, lot(1500))

        assertTrue(TIMManager.getInstance().deliverGroupSystemMessage("auction-5", "bid 1500".toByteArray()))
        // A second message while the first refresh is in flight waits for it; a third is dropped.
        TIMManager.getInstance().deliverGroupSystemMessage("auction-5", "bid 1600".toByteArray())
        TIMManager.getInstance().deliverGroupSystemMessage("auction-5", "bid 1700".toByteArray())

        Waiting.until { seen.size == 3 }
        assertEquals(listOf("bid 1500", "bid 1600", "bid 1700"), seen)
        // Three live calls: the setup load plus the refreshes for the first two messages.
        Waiting.until { calls(live).size == 3 }
        assertEquals(1500, viewModel.aucLiveEntity!!.lotAuctionInfo!!.lotBasicInfo.currentPrice)
        imPresenter.quitGroupAndLogout("auction-5", room)
        imPresenter.unregisterListeners()
        // Logging out clears the IM manager's login user.
        Waiting.until { im.loginUser.isNullOrEmpty() }
    }

    /**
     * Collects every TextView, visible or not.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
