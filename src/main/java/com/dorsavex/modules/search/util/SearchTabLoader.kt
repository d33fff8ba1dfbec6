/*
 * Loads the search page tabs through SearchDataLoader and adapts the reply for a caller that wants
 * a plain list of tabs. SearchTabCallback passes start and failure through unchanged, and turns a
 * successful reply into either the tab list or a failure.
 */
package com.dorsavex.modules.search.util

import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SearchPageTabResult
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SearchPageTabResult_Tab
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.dorsavex.modules.search.auction.SearchDataLoader
import com.milania.common.utils.nullDataSimpleMsg

class SearchTabLoader {
    fun loadTabs(fixedKeyWord: String?, httpCallback: FacadeCallback<List<Api_SEARCH_SearchPageTabResult_Tab>>) {
        val searchTabCallBack = SearchTabCallback(httpCallback)
        SearchDataLoader.loadSearchPageTabs(fixedKeyWord, searchTabCallBack)
    }

    private class SearchTabCallback(private val httpCallback: FacadeCallback<List<Api_SEARCH_SearchPageTabResult_Tab>>) : FacadeCallback<Api_SEARCH_SearchPageTabResult>() {

        override fun onSuccess(resp: Api_SEARCH_SearchPageTabResult?) {
            super.onSuccess(resp)
            // A null reply or null tab list becomes empty, and an empty list goes to onFailed with
            // nullDataSimpleMsg instead of onSuccess, so the caller never gets an empty list as
            // success.
            val results = resp?.tabs?.toList() ?: emptyList()
            if (results.isEmpty()) {
                httpCallback.onFailed(nullDataSimpleMsg)
            } else {
                httpCallback.onSuccess(results)
            }
        }

        override fun onStart() {
            super.onStart()
            httpCallback.onStart()
        }

        override fun onFailed(simpleMsg: SimpleMsg?) {
            super.onFailed(simpleMsg)
            httpCallback.onFailed(simpleMsg)
        }
    }

}
