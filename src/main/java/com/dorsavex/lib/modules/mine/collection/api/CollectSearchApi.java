/*
 * Fetches one page of a user's collected items, filtered by search tags and a condition string.
 * requestUserCollect builds a search request and sends it through the facade.
 * fetchUserCollectAsync wraps that call in an AsyncWork that it hands to execute with the
 * callback. A nonzero return code records the code and message as the pending message and yields
 * null instead of a response.
 */
package com.dorsavex.lib.modules.mine.collection.api;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.Node_collect_GetUserCollect;
import com.dorsavex.m.app.client.api.resp.Api_NodeCOLLECTSPU_SearchCollectSpuRequest;
import com.dorsavex.m.app.client.api.resp.Api_NodeCOLLECT_GetUserCollectResp;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;

import java.util.List;

public class CollectSearchApi extends BaseFacade {

    /**
     * Limit and offset are copied into the request as given, so the caller does the paging
     * arithmetic; for example, the third page of 20 items is limit 20, offset 40.
     */
    private static Api_NodeCOLLECT_GetUserCollectResp requestUserCollect(String userId, List<String> searchTagList, int limit, int offset, String condition) {
        Api_NodeCOLLECTSPU_SearchCollectSpuRequest req = new Api_NodeCOLLECTSPU_SearchCollectSpuRequest();
        req.searchTagList = searchTagList;
        req.condition = condition;
        req.limit = limit;
        req.offset = offset;
        req.searchTagList = searchTagList;

        // The user id goes to the call object itself, not into the request body.
        ApiCall<Api_NodeCOLLECT_GetUserCollectResp> apiCall = new Node_collect_GetUserCollect(userId, req);
        request(apiCall);

        if (apiCall.getReturnCode() == 0) {
            return apiCall.getResponse();
        } else {
            setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return null;
        }
    }

    /**
     * doWork returns null when the server reports an error, so a result of this type can be null.
     */
    public static void fetchUserCollectAsync(String userId, List<String> searchTagList, int limit, int offset, String condition, EmptyCallback<Api_NodeCOLLECT_GetUserCollectResp> callback) {
        execute(new AsyncWork<Api_NodeCOLLECT_GetUserCollectResp>() {
            @Override
            public Api_NodeCOLLECT_GetUserCollectResp doWork() throws Exception {
                return requestUserCollect(userId, searchTagList, limit, offset, condition);
            }
        }, callback);
    }
}
