/*
 * Fetches the artwork filter options asynchronously by sending a SearchArt_ArtSearchScreenV3
 * request through BaseFacade's requestAsync. The anonymous callback handles each event by first
 * running the default FacadeCallback behaviour and then passing the same event on, unchanged, to
 * the caller's callback. That includes a possibly null filter result or a possibly null failure
 * message. The caller therefore receives onStart, onSuccess or onFailed, and onFinish in whatever
 * order requestAsync delivers them.
 */
package com.dorsavex.modules.filter

import com.dorsavex.m.app.client.api.request.SearchArt_ArtSearchScreenV3
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtFilters
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg

class ArtworkFilterApi : BaseFacade() {
    companion object {
        fun fetchFilters(httpCallback: FacadeCallback<Api_SEARCHART_ClientArtFilters>) {
            requestAsync(SearchArt_ArtSearchScreenV3(), object : FacadeCallback<Api_SEARCHART_ClientArtFilters>() {
                override fun onSuccess(filters: Api_SEARCHART_ClientArtFilters?) {
                    super.onSuccess(filters)
                    httpCallback.onSuccess(filters)
                }

                override fun onStart() {
                    super.onStart()
                    httpCallback.onStart()
                }

                override fun onFailed(msg: SimpleMsg?) {
                    super.onFailed(msg)
                    httpCallback.onFailed(msg)
                }

                override fun onFinish() {
                    super.onFinish()
                    httpCallback.onFinish()
                }
            })
        }
    }
}
