/*
 * Opens the live auction room on a lot whose info line is shown, taps that line and checks the
 * detail dialog it opens under the tag auction_live_detail. The detail answer points its
 * description at an HTML page posted to the gateway's file endpoint, so the dialog has to fetch
 * that page and split it into paragraphs. One test reads every text and image tag of the dialog's
 * list in order. The other gives the detail method an error answer and expects its message in
 * place of the list.
 */
package com.dorsavex.auction.modules.live

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.R
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The lot's details, opened over the live auction room from the lot's info line. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AuctionLiveDetailDialogTest : FromProgramStart() {
    private val live = "node_auctionClient.getCurrentLiveAuctionInfo"
    private val detail = "node_auctionClient.getAuctionDetailV3"

    @Before
    fun user() = signIn(8, "token-8")

    /** Opens the room on a lot with a reserve price (so its info line shows), then taps that line. */
    private fun openDetail(): DialogFragment {
        gateway.answer(live, """{"liveAuctionActivityInfo":{"amActivityId":5,"startedLotQuantity":3,"totalLotQuantity":20},
            "lotAuctionInfo":{"productName":"青花瓷瓶","lotBasicInfo":{"amActivityId":5,"spuId":1,"skuId":11,"lotNo":7,
              "hasReservePrice":true,"startingPrice":100000,"relShowPrice":120000}}}""")
        val room = Robolectric.buildActivity(AuctionLiveActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AuctionLiveActivity::class.java).putExtra("activityId", "5"))
            .setup().visible().get()
        // Waiting for the title means the live answer has been applied, so the info line is in its
        // final state before the tap.
        Waiting.until { room.findViewById<TextView>(R.id.tv_auc_live_title)?.text == "青花瓷瓶" }
        room.findViewById<View>(R.id.layout_auc_live_info).performClick()
        Waiting.until { room.supportFragmentManager.findFragmentByTag("auction_live_detail")?.view != null }
        return room.supportFragmentManager.findFragmentByTag("auction_live_detail") as DialogFragment
    }

    /** Puts the page on the gateway stand-in's file server and gives its address. */
    private fun serve(name: String, html: String): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("d", name, RequestBody.create(MediaType.parse("text/html"), html)).build()
        // execute() blocks until the upload is answered and close() releases the response, so the
        // page exists before any answer points at it.
        OkHttpClient().newCall(Request.Builder().url(gateway.url() + "file.api").post(body).build()).execute().close()
        return gateway.url() + "files/d/" + name
    }

    /**
     * Collects TextViews whether or not they are visible, trimmed of surrounding whitespace.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString().trim())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLotsImagesTitleAndDescriptionShowOverTheRoom() {
        val page = serve("lot-1.html", "<p>明代青花，器型完整。</p><p>附原装木盒。</p>")
        gateway.answer(detail, """{"auctionInfo":{"lotBasicInfo":{"amActivityId":5,"spuId":1,"skuId":11,"hasReservePrice":true},
            "productName":"青花瓷瓶","productAttributes":[{"name":"尺寸","value":"高30cm"}],
            "imageInfo":{"banner":[{"url":"https://img.example/a.jpg"},{"url":"https://img.example/b.jpg"}]}},
            "productTextInfo":{"productDescription":{"url":"$page"}}}""")

        val dialog = openDetail()
        // The list is back in place once the answer is in (a loading view stands there meanwhile).
        Waiting.until { dialog.requireView().findViewById<ViewGroup?>(R.id.rv_auc_live_auction_detail)
            ?.let { texts(it).contains("附原装木盒。") } == true }
        val list = dialog.requireView().findViewById<ViewGroup>(R.id.rv_auc_live_auction_detail)

        val sent = calls(detail)[0].params
        assertEquals(listOf("5", "1", "11"), listOf(sent["activityId"], sent["lotId"], sent["skuId"]))
        // The two <p> paragraphs of the served page come out as two separate texts, and an
        // attribute's name and value are joined with a full-width colon, e.g. 尺寸 and 高30cm give
        // 尺寸：高30cm.
        assertEquals(listOf("青花瓷瓶", "拍品参数", "尺寸：高30cm", "拍品说明", "明代青花，器型完整。", "附原装木盒。"), texts(list))
        val images = list.findViewById<LinearLayout>(R.id.ll_lot_detail_images)
        // Each image view carries its URL as its tag, in banner order.
        assertEquals(listOf("https://img.example/a.jpg", "https://img.example/b.jpg"),
            (0 until images.childCount).map { images.getChildAt(it).tag })

        dialog.requireView().findViewById<View>(R.id.close_button).performClick()
        // Dismissal may still be in progress when checked, so either flag counts.
        Waiting.until { dialog.isRemoving || !dialog.isAdded }
    }

    @Test
    fun aLotTheGatewayRefusesShowsWhyInsteadOfDetails() {
        gateway.answer(detail, 2001, "拍品不存在", "{}")

        val dialog = openDetail()
        Waiting.until { texts(dialog.requireView()).contains("拍品不存在") }
        // On an error answer the list view is not in the dialog's hierarchy at all, not merely
        // hidden.
        assertTrue(dialog.requireView().findViewById<View>(R.id.rv_auc_live_auction_detail) == null)
    }
}
