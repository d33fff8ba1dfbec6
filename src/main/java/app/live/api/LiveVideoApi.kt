/*
 * Loads live-video data through BaseFacade. Each public method gives BaseFacade.execute a private
 * AsyncWork together with the caller's callback. Each doWork builds an ApiCall, sends it with
 * BaseFacade.request and returns that call's response.
 */
package app.live.api

import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.api.request.Node_liveVideo_LivingAndWarmed
import com.dorsavex.m.app.client.api.request.Node_liveVideo_ReviewLiveVideoList
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_LivingAndWarmedResp
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_ReviewLiveVideoListResp
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter
import com.dorsavex.m.app.client.facade.AsyncWork
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.RequestFacade

object LiveVideoApi: RequestFacade() {

    /**
     * Every read builds a new call and sends a request, so each access costs one request; it is
     * read only inside LivingAndWarmedHandler.doWork.
     */
    private val liveAndWarmed: Api_NodeLIVEVIDEO_LivingAndWarmedResp?
        get() {
            val apiCall: ApiCall<Api_NodeLIVEVIDEO_LivingAndWarmedResp> = Node_liveVideo_LivingAndWarmed()
            BaseFacade.request(apiCall)
            return apiCall.response
        }

    /**
     * Queues the shared LivingAndWarmedHandler with BaseFacade.execute; viewHandler is passed
     * along unchanged.
     */
    fun createTaskFromSupplier(viewHandler: EmptyCallback<Api_NodeLIVEVIDEO_LivingAndWarmedResp>) {
        BaseFacade.execute(LivingAndWarmedHandler, viewHandler)
    }

    fun loadReviewLiveVideoList(type: String, page: Int, viewHandler: EmptyCallback<Api_NodeLIVEVIDEO_ReviewLiveVideoListResp>) {
        BaseFacade.execute(ReviewListHandler(type, page), viewHandler)
    }


    /**
     * Pages are zero-based with a fixed size of 20, so page 0 requests offset 0 and page 3
     * requests offset 60, each with limit 20.
     */
    private fun fetchReviewLiveVideoList(type: String, page: Int): Api_NodeLIVEVIDEO_ReviewLiveVideoListResp {
        val pageParam = Api_NodePageParameter()
        pageParam.limit = 20
        pageParam.offset = page * 20
        val apiCall: ApiCall<Api_NodeLIVEVIDEO_ReviewLiveVideoListResp> = Node_liveVideo_ReviewLiveVideoList(type, pageParam)
        BaseFacade.request(apiCall)
        return apiCall.response
    }

    /**
     * Holds no state, so one shared object serves every call; doWork narrows AsyncWork<Any>'s
     * result to the living-and-warmed response type.
     */
    private object LivingAndWarmedHandler : AsyncWork<Any> {
        override fun doWork(): Api_NodeLIVEVIDEO_LivingAndWarmedResp? {
            return liveAndWarmed
        }
    }

    /**
     * Captures type and page when constructed, so the later doWork request uses the values given
     * to loadReviewLiveVideoList.
     */
    private class ReviewListHandler(private val type: String, private val page: Int) : AsyncWork<Any> {
        override fun doWork(): Api_NodeLIVEVIDEO_ReviewLiveVideoListResp {
            return fetchReviewLiveVideoList(type, page)
        }
    }

}
