/*
 * Opens the lot detail page on a 1000dp-tall screen, taps its sections and checks how the page
 * responds. The description comes from an HTML page on the gateway's file server, and it is folded
 * to its first paragraph. Unfolding shows the whole description, and folding again scrolls the
 * list back to the details heading. Tapping the bid records heading reloads the whole lot detail
 * and redraws the records from the new answer. Texts are read from the list's attached children,
 * so only rows laid out on screen are seen.
 */
package com.dorsavex.auction.modules.details.presenter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.ui.AuctionDetailActivity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The lot detail page's taps on its sections, which its presenter takes: the description's fold and the bid records. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class AuctionDetailPresenterTest : FromProgramStart() {
    private val detail = "node_auctionClient.getAuctionDetailV3"

    private fun open(): AuctionDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        AuctionNavigator.openLotDetail(app, 7, 70, 700)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(AuctionDetailActivity::class.java, intent).setup().visible().get()
    }

    private fun AuctionDetailActivity.list() = findViewById<RecyclerView>(R.id.rv_details)

    /**
     * Gathers the text of every attached row's view with the given id. Rows off screen are not
     * attached and contribute nothing.
     */
    private fun AuctionDetailActivity.texts(id: Int): List<String> {
        val list = list()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /** Puts the page on the gateway stand-in's file server and gives its address. */
    private fun serve(name: String, html: String): String {
        // The file is posted as a multipart form field named d, and the returned address is built
        // from that field name and the file name.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("d", name, RequestBody.create(MediaType.parse("text/html"), html)).build()
        // The response is closed at once, since only the upload matters.
        OkHttpClient().newCall(Request.Builder().url(gateway.url() + "file.api").post(body).build()).execute().close()
        return gateway.url() + "files/d/" + name
    }

    @Test
    fun theDescriptionUnfoldsAndFoldsBackWithTheListAtItsStart() {
        val page = serve("lot-70.html", "<p>明代青花。</p><p>器型完整。</p><p>附原装木盒。</p>")
        // Forty records, ids 40 down to 1, each from a different bidder at id times 10000, make
        // the list long enough for the fold to have to scroll.
        val records = (40 downTo 1).joinToString(",") {
            """{"id":$it,"groupIdentifier":"u$it","biddingNumber":"$it","afterBiddingPrice":${it * 10000}}"""
        }
        gateway.answer(detail, """{"auctionActivityBaseInfo":{"amActivityId":7,"amActivityName":"春拍"},
          "auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700},"productName":"青花瓷瓶",
            "auctionState":"BIDDING","productAttributes":[{"name":"尺寸","value":"高30cm"}]},
          "productTextInfo":{"productDescription":{"url":"$page"}},
          "auctionBidRecords":{"count":40,"bidRecordList":[$records]}}""")
        val activity = open()
        Waiting.until { activity.texts(R.id.tv_lot_detail_expand).isNotEmpty() }
        // Folded, only the first paragraph is shown. trim ignores any whitespace around the
        // rendered paragraph.
        assertEquals(listOf("明代青花。"), activity.texts(R.id.tv_lot_detail_rich).map { it.trim() })

        activity.list().findViewById<View>(R.id.tv_lot_detail_expand).performClick()
        Waiting.until { activity.texts(R.id.tv_lot_detail_rich).size == 3 }
        assertEquals(listOf("明代青花。", "器型完整。", "附原装木盒。"), activity.texts(R.id.tv_lot_detail_rich).map { it.trim() })
        // Unfolded, the toggle reads 收起.
        assertEquals(listOf("收起"), activity.texts(R.id.tv_lot_detail_expand))

        activity.list().findViewById<View>(R.id.tv_lot_detail_expand).performClick()
        // Folded, the list scrolls so that the lot's details (their heading) start at its top.
        Waiting.untilWithClock { activity.firstText() == "拍品详情" }
        assertEquals(listOf("明代青花。"), activity.texts(R.id.tv_lot_detail_rich).map { it.trim() })
        // The heading row sits exactly at the list's top edge.
        assertEquals(0, activity.list().getChildAt(0).top)
    }

    private fun AuctionDetailActivity.firstText(): String? {
        // Reads the heading text of the first fully visible row, or null when that row has no
        // tv_simple_view.
        val first = (list().layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        return (list().findViewHolderForAdapterPosition(first)?.itemView?.findViewById<TextView>(R.id.tv_simple_view))?.text?.toString()
    }

    @Test
    fun theBidRecordsHeadingAsksForTheLotAnew() {
        gateway.answer(detail, """{"auctionActivityBaseInfo":{"amActivityId":7,"amActivityName":"春拍"},
          "auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700},"auctionState":"BIDDING"},
          "auctionBidRecords":{"count":1,"bidRecordList":[
            {"id":9,"groupIdentifier":"u1","biddingNumber":"18","afterBiddingPrice":260000}]}}""")
        val activity = open()
        Waiting.until { activity.texts(R.id.tv_lot_detail_record_title).isNotEmpty() }
        gateway.answer(detail, """{"auctionActivityBaseInfo":{"amActivityId":7,"amActivityName":"春拍"},
          "auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700},"auctionState":"BIDDING"},
          "auctionBidRecords":{"count":2,"bidRecordList":[
            {"id":10,"groupIdentifier":"u2","biddingNumber":"21","afterBiddingPrice":280000},
            {"id":9,"groupIdentifier":"u1","biddingNumber":"18","afterBiddingPrice":260000}]}}""")

        // The second answer is set before the tap, so the reload receives it.
        activity.list().findViewById<View>(R.id.tv_lot_detail_record_title).performClick()

        Waiting.until { activity.texts(R.id.tv_lot_detail_record).size == 2 }
        // Both calls, the first load and the reload, ask for sku 700.
        assertEquals(listOf("700", "700"), calls(detail).map { it.params["skuId"] })
        assertEquals(listOf("出价记录(2)"), activity.texts(R.id.tv_lot_detail_record_title))
        // Each record shows its biddingNumber and its price divided by 100 with thousands
        // grouping, so 280000 gives 21 RMB2,800. Records appear newest first, in the order the
        // answer lists them.
        assertEquals(listOf("21 RMB2,800", "18 RMB2,600"), activity.texts(R.id.tv_lot_detail_record))
    }
}
