/*
 * Sends the text search count request asynchronously by wrapping the given parameter in
 * SearchArt_ClientArtTextSearchCount and passing it to requestAsync; the callback receives the
 * numeric result, which the search filter presenter shows on its confirm button.
 */
package com.dorsavex.modules.filter

import com.dorsavex.m.app.client.api.request.SearchArt_ClientArtTextSearchCount
import com.dorsavex.m.app.client.api.resp.Api_NumberResp
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtTextSearchCountParam
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback

class SearchCountRepository : BaseFacade() {

    companion object {

        /**
         * 搜索结果数与筛选结果数
         * @param httpCallback 回调
         */
        fun requestSearchCount(param: Api_SEARCHART_ClientArtTextSearchCountParam, httpCallback: FacadeCallback<Api_NumberResp>) {
            requestAsync(SearchArt_ClientArtTextSearchCount(param), httpCallback)
        }
    }
}
