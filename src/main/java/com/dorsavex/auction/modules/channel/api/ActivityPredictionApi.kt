/*
 * Requests one page of activity predictions for an auction tag and delivers the response
 * asynchronously to the given callback.
 */
package com.dorsavex.auction.modules.channel.api

import com.dorsavex.m.app.client.api.request.Node_auctionClient_GetActivityPrediction
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetActivityPredictionResponse
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback

class ActivityPredictionApi: BaseFacade() {

    fun fetchActivityPrediction(auctionTag: String, pageIndex: Int, limit: Int, httpCallback: FacadeCallback<Api_NodeAUCTIONCLIENT_GetActivityPredictionResponse>) {
        val parameter = Api_NodePageParameter()
        // Pages are zero-based and converted to an item offset. For example, pageIndex 2 with
        // limit 20 gives offset 40, and pageIndex 0 gives offset 0.
        parameter.offset = pageIndex * limit
        parameter.limit = limit
        val prediction = Node_auctionClient_GetActivityPrediction(parameter)
        prediction.setAuctionTag(auctionTag)
        requestAsync(prediction, httpCallback)
    }

}
