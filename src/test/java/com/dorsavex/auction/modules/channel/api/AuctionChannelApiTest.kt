/*
 * Calls AuctionChannelApi directly, one request after another, awaiting each through Answer before
 * going on. It checks the parsed channel reply and the parameters that were sent. The channel is
 * fetched by tag, and the feed by session id, page size, sort type and direction, all of which go
 * out in one serialized param string.
 */
package com.dorsavex.auction.modules.channel.api

import com.dorsavex.art.FromProgramStart
import com.dorsavex.auction.Answer
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetAuctionChannelResp
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The auction channel's calls: the channel (banners, activity groups) and its sorted lot feed. */
@RunWith(RobolectricTestRunner::class)
class AuctionChannelApiTest : FromProgramStart() {

    @Test
    fun channelLoadsItsBannersActivitiesAndSortedFeed() {
        gateway.answer("node_auctionClient.getAuctionChannel", """{"positionBanners":[{"imgUrl":"https://img.example/b.png","link":"https://h5.shop.example/apponly_auction.html"}],
            "auctionActivityGroup":[{"header":{"title":"今日拍卖","subTitle":"每日精选"},"activityList":[{"amActivityId":301,"amActivityName":"秋季专场","activityState":"BIDDING"}]}]}""")
        gateway.answer("node_auctionSpuSearch.auctionFeed", "{\"dynamicEntityList\":[]}")

        val channel = Answer<Api_NodeAUCTIONCLIENT_GetAuctionChannelResp>()
        AuctionChannelApi().fetchAuctionChannel("NORMAL", channel)
        val resp = channel.await().success!!
        val feed = Answer<Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult>()
        // The arguments map into the param as s-1 to sessionId, 20 to pullNum, PRICE to sortType
        // and true to sortAsc.
        AuctionChannelApi().fetchAuctionProductFeed("s-1", 20, "PRICE", true, feed)
        // The empty feed is only awaited; its content is not checked, but the call must complete
        // before its params are read.
        feed.await()

        assertEquals("NORMAL", calls("node_auctionClient.getAuctionChannel")[0].params["auctionTag"])
        assertEquals("https://img.example/b.png", resp.positionBanners[0].imgUrl)
        assertEquals("今日拍卖", resp.auctionActivityGroup[0].header.title)
        assertEquals("秋季专场", resp.auctionActivityGroup[0].activityList[0].amActivityName)
        val param = calls("node_auctionSpuSearch.auctionFeed")[0].params["param"]!!
        assertTrue(param, param.contains("\"sortType\":\"PRICE\"") && param.contains("\"sortAsc\":true")
                && param.contains("\"sessionId\":\"s-1\"") && param.contains("\"pullNum\":20"))
    }
}
