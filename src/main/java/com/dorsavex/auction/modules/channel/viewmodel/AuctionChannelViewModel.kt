/*
 * Holds the channel's tag, the feed's sort and paging state, and the session id that the paged
 * feed calls share. Every load goes through the Relay inner class, which updates hasMore from the
 * answer before it hands the answer to the page's callback, so the page can read hasMore as soon
 * as it gets a page. loadAuctionChannel and refreshAuctionFeed each start a new session.
 * loadMoreAuctionFeed reuses whatever session was started last, so one of those two must run
 * before paging. updateSortOption only records the sort and publishes it; the reload itself is
 * left to whoever observes auctionChannelSortVMLD.
 */
package com.dorsavex.auction.modules.channel.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorsavex.auction.modules.channel.api.AuctionChannelApi
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetAuctionChannelResp
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import java.util.UUID

/**
 * The auction channel's state: its tag, the feed's sort and paging. A feed session starts with
 * each channel load or sort change and pages on with the same session id; a page shorter than
 * PAGE_SIZE is the last.
 */
class AuctionChannelViewModel : ViewModel() {

    /** Holds the current sort; each new value asks the page to reload the feed. */
    class SortLiveData {
        /**
         * Set only by updateSortOption, on the main thread, because it assigns value directly.
         */
        val dataLD = MutableLiveData<SortOption>()
    }

    val auctionChannelSortVMLD = SortLiveData()
    /**
     * Sent as is to the feed request; it changes only through updateSortOption.
     */
    var sortType = "DEFAULT"
        private set
    /**
     * An empty string means the sort has no direction, and the request then sends "not ascending",
     * just as it does for "_SORT_DESC".
     */
    private var sortAscStr = ""
    /** The sort tab's label, for tracking. */
    var sortTypeBuryText = ""
    /**
     * Stays false until a page arrives; a failed call leaves it unchanged.
     */
    var hasMore = false
        private set
    private var auctionTag: String? = null
    /**
     * Stays null until the first channel load or refresh, and it is sent with every feed page of
     * that session.
     */
    private var sessionId: String? = null
    private val api = AuctionChannelApi()

    /** The order's label, for tracking. */
    val sortAscBuryText: String
        get() = when (sortAscStr) {
            "_SORT_ASC" -> "升序"
            "_SORT_DESC" -> "降序"
            else -> ""
        }

    fun setAuctionTag(tag: String?) {
        auctionTag = tag
    }

    fun getSortAscStr(): String = sortAscStr

    fun updateSortOption(option: SortOption) {
        sortType = option.sortType
        sortAscStr = option.sortAscStr
        auctionChannelSortVMLD.dataLD.value = option
    }

    /** The channel answer carries the feed's first page. */
    fun loadAuctionChannel(callback: FacadeCallback<Api_NodeAUCTIONCLIENT_GetAuctionChannelResp>) {
        // A new session id here makes the server treat the feed as starting again, so later pages
        // follow this first page.
        sessionId = UUID.randomUUID().toString()
        // The channel answer carries the feed's first page, so hasMore is judged from its embedded
        // feed; a missing feed counts as zero items, which gives false.
        api.fetchAuctionChannel(auctionTag, Relay(callback) { hasMore = isFullPage(it?.auctionProductFeedV2) })
    }

    fun refreshAuctionFeed(callback: FacadeCallback<Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult>) {
        sessionId = UUID.randomUUID().toString()
        // Pages after this one call loadMoreAuctionFeed directly and keep the id set here.
        loadMoreAuctionFeed(callback)
    }

    fun loadMoreAuctionFeed(callback: FacadeCallback<Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult>) {
        // Only "_SORT_ASC" sends true; "_SORT_DESC" and "" both send false.
        api.fetchAuctionProductFeed(sessionId, PAGE_SIZE, sortType, sortAscStr == "_SORT_ASC",
            Relay(callback) { hasMore = isFullPage(it) })
    }

    /**
     * A page is full when it has at least PAGE_SIZE items: 20 items give true and 19 give false. A
     * null feed or list counts as 0 and gives false. When the last page holds exactly 20 items,
     * one more request is made and returns fewer.
     */
    private fun isFullPage(feed: Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult?): Boolean =
        (feed?.dynamicEntityList?.size ?: 0) >= PAGE_SIZE

    /** Passes each call on to the page's callback, noting the answer first. */
    private class Relay<T>(private val target: FacadeCallback<T>, private val note: (T?) -> Unit) : FacadeCallback<T>() {
        override fun onStart() = target.onStart()
        override fun onFinish() = target.onFinish()
        override fun onFailed(simpleMsg: SimpleMsg?) = target.onFailed(simpleMsg)
        /**
         * note runs before target so that hasMore is already current inside the page's onSuccess;
         * onFailed and the other calls pass through without touching state.
         */
        override fun onSuccess(t: T) {
            note(t)
            target.onSuccess(t)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
