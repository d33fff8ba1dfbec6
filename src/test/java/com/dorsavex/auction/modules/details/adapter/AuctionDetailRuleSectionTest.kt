/*
 * Opens the lot detail page for a lot whose answer carries a lotNo, then waits for the rule entry
 * to appear in the detail RecyclerView. The tall h2000dp screen lets the list lay out far enough
 * down that the rule row is attached without any scrolling.
 */
package com.dorsavex.auction.modules.details.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.art.Waiting
import com.dorsavex.auction.AuctionNavigator
import com.dorsavex.auction.R
import com.dorsavex.auction.modules.details.ui.AuctionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The lot detail page's auction rule entry, shown for a lot the answer numbers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AuctionDetailRuleSectionTest : FromProgramStart() {

    @Test
    fun aNumberedLotShowsTheAuctionRuleEntry() {
        gateway.answer("node_auctionClient.getAuctionDetailV3", """{"auctionActivityBaseInfo":{"amActivityId":7},
          "auctionInfo":{"lotBasicInfo":{"amActivityId":7,"spuId":70,"skuId":700,"lotNo":12},"auctionState":"INIT"}}""")
        val app = RuntimeEnvironment.getApplication()
        // The route is started from the application context. The intent it produced is read back
        // from the application's shadow and used to build the page.
        AuctionNavigator.openLotDetail(app, 7, 70, 700)
        val activity = Robolectric.buildActivity(AuctionDetailActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_details)

        // The detail loads asynchronously, so the test waits for the row to exist before checking
        // its text.
        Waiting.until { list.findViewById<TextView>(R.id.tv_lot_detail_rule) != null }
        assertEquals("竞拍规则", list.findViewById<TextView>(R.id.tv_lot_detail_rule).text.toString())
    }
}
