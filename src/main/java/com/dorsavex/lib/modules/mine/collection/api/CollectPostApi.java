/*
 * Sends a batch of post collect requests to the server and hands the boolean outcome to a
 * callback. batchCollectPostAsync wraps batchCollectPost in an AsyncWork that it passes to the
 * facade's execute together with the callback. batchCollectPost forwards the list to
 * requestBatchCollectPost, which runs the call and checks its return code. A nonzero code stores
 * the code and message as the pending message and yields false.
 */
package com.dorsavex.lib.modules.mine.collection.api;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.CollectPostService_BatchCollectPost;
import com.dorsavex.m.app.client.api.request.CollectPostService_GetUserCollectPostCount;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_COLLECTPOSTSERVICE_CollectPostReq;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;

import java.util.List;

public class CollectPostApi extends BaseFacade {

    /**
     * Takes a raw List, so the element type is not checked here; the list goes unchanged to the
     * typed request method.
     */
    static boolean batchCollectPost(List posts) throws Exception {
        return requestBatchCollectPost(posts);
    }

    private static boolean requestBatchCollectPost(List<Api_COLLECTPOSTSERVICE_CollectPostReq> posts) throws Exception {
        ApiCall<Api_BoolResp> apiCall = new CollectPostService_BatchCollectPost(posts);
        request(apiCall);
        // Return code 0 is the only success case, and then the response's value field is the
        // result.
        if (apiCall.getReturnCode() == 0) {
            return apiCall.getResponse().value;
        } else {
            // A failed call and a server answer of false both return false, so only the pending
            // message tells them apart.
            setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return false;
        }
    }

    /**
     * Uses the same pattern with a long count: on a nonzero return code it records the pending
     * message and returns 0.
     */
    private static long getUserCollectPostCount() throws Exception {
        ApiCall<Api_LongResp> apiCall = new CollectPostService_GetUserCollectPostCount();
        request(apiCall);
        if (apiCall.getReturnCode() == 0) {
            return apiCall.getResponse().value;
        } else {
            setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return 0;
        }
    }

    public static void batchCollectPostAsync(final List<Api_COLLECTPOSTSERVICE_CollectPostReq> posts, EmptyCallback<Boolean> callback) {
        execute(new AsyncWork<Boolean>() {
            @Override
            public Boolean doWork() throws Exception {
                return batchCollectPost(posts);
            }
        }, callback);
    }
}
