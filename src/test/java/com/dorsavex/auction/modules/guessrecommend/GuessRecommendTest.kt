/*
 * Checks two parts of the recommendation module against the gateway and a real list video view.
 * The first test registers an empty answer for the similar-products method, waits for the callback
 * and reads the parameters the request carried. The second binds a VideoScrollHelper to one
 * adapter and a playing video card. It then drives scroll states and page pause/resume in an order
 * that shows a scroll's pause outlasting a page resume.
 */
package com.dorsavex.auction.modules.guessrecommend

import androidx.recyclerview.widget.RecyclerView
import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.Answer
import com.dorsavex.auction.modules.guessrecommend.similar.SimilarProductApi
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONREC_SimilarProductRecommendResp
import com.milania.common.modules.recommend.video.YtVideoInListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Similar lots from the gateway, and the guess-like list's video card paused while the list scrolls. */
@RunWith(RobolectricTestRunner::class)
class GuessRecommendTest : FromProgramStart() {

    /**
     * Holds no items, so a RecyclerView never asks it for a view holder; the test only needs an
     * adapter instance for the helper to match against.
     */
    private class Items : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = throw UnsupportedOperationException()
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 0
    }

    @Test
    fun similarLotsAreAskedForTheProduct() {
        gateway.answer("node_auctionRec.similarProductRecommend", "{}")

        val answer = Answer<Api_NodeAUCTIONREC_SimilarProductRecommendResp>()
        SimilarProductApi.requestSimilarProducts(10, "55", answer)
        answer.await()

        // Parameters arrive as strings, so the count 10 is checked as "10".
        val sent = calls("node_auctionRec.similarProductRecommend")[0].params
        assertEquals("55", sent["productId"])
        assertEquals("10", sent["top"])
    }

    @Test
    fun videoPausesWhileItsListScrollsAndResumesWhenItStops() {
        val list = Items()
        val video = YtVideoInListView(RuntimeEnvironment.getApplication())
        val helper = VideoScrollHelper()
        helper.bind(list, video)
        video.play("file:///card.mp4", 0) {}

        // A scroll reported for a different adapter instance leaves the video playing; only the
        // bound adapter counts.
        helper.onScrollStateChanged(Items(), RecyclerView.SCROLL_STATE_DRAGGING)
        assertTrue(video.isPlaying)
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING)
        assertTrue(video.isPaused)
        // The page pausing meanwhile doesn't take the scroll's pause over.
        helper.pauseVideo()
        helper.resumeVideo()
        assertTrue(video.isPaused)
        helper.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertFalse(video.isPaused)
        assertTrue(video.isPlaying)

        helper.pauseVideo()
        assertTrue(video.isPaused)
        helper.resumeVideo()
        assertTrue(video.isPlaying)
    }
}
