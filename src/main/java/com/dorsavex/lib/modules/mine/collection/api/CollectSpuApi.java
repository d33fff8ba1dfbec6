/*
 * Cancels collected SPUs in a batch and loads two collection counts, the SPU total and the post
 * count. Each operation goes through the facade's request call and is exposed as an AsyncWork
 * handed to execute. Both share one failure pattern: a nonzero return code stores the code and
 * message as the pending message and returns a fallback value. The fallback is null for cancel and
 * {0, 0} for the counts. The counts method sends its two calls one after the other and checks them
 * only afterwards.
 */
package com.dorsavex.lib.modules.mine.collection.api;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.CollectPostService_GetUserCollectPostCount;
import com.dorsavex.m.app.client.api.request.CollectSpu_BatchCancelCollectSpu;
import com.dorsavex.m.app.client.api.request.CollectSpu_GetCollectSpuCount;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_COLLECTSPU_CollectSpuCount;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;

public class CollectSpuApi extends BaseFacade {

    /**
     * Returns the whole Api_BoolResp rather than its value, so callers read the flag themselves;
     * null means the call failed.
     */
    private static Api_BoolResp requestCancelCollectSpu(final int[] spuIds) throws Exception {
        ApiCall<Api_BoolResp> apiCall = new CollectSpu_BatchCancelCollectSpu(spuIds);
        request(apiCall);
        if (apiCall.getReturnCode() == 0) {
            return apiCall.getResponse();
        } else {
            setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return null;
        }
    }

    // Returns {spu count, post count}; the error path is taken when either call fails.
    private static int[] requestCollectSpuCounts() throws Exception {
        // The SPU count's return code is not checked before the post count call is sent, so a
        // failure here does not stop the second request.
        ApiCall<Api_COLLECTSPU_CollectSpuCount> spuCountApiCall = new CollectSpu_GetCollectSpuCount();
        request(spuCountApiCall);

        ApiCall<Api_LongResp> postCountApiCall = new CollectPostService_GetUserCollectPostCount();
        request(postCountApiCall);

        if (spuCountApiCall.getReturnCode() == 0
                && postCountApiCall.getReturnCode() == 0) {
            // The post count arrives as a long and is narrowed to int, which wraps above
            // Integer.MAX_VALUE; for example, 2147483648 becomes -2147483648.
            return new int[]{spuCountApiCall.getResponse().total, (int) postCountApiCall.getResponse().value};
        } else {
            // Only the first failed call's code and message are recorded.
            ApiCall<?> failedApiCall = spuCountApiCall.getReturnCode() != 0 ? spuCountApiCall : postCountApiCall;
            setPendingMessage(new SimpleMsg(failedApiCall.getReturnCode(), failedApiCall.getReturnMessage()));
            // On failure, {0, 0} looks the same as a user with nothing collected, so only the
            // pending message tells the two apart.
            return new int[]{0, 0};
        }
    }

    /**
     * Here the callback comes before the SPU ids, unlike the post and search async methods, where
     * it is the last parameter.
     */
    public static void cancelCollectSpuAsync(EmptyCallback<Api_BoolResp> callback, final int[] spuIds) {
        execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() throws Exception {
                return requestCancelCollectSpu(spuIds);
            }
        }, callback);
    }

    public static void fetchCollectSpuCountsAsync(EmptyCallback<int[]> callback) {
        execute(new AsyncWork<int[]>() {
            @Override
            public int[] doWork() throws Exception {
                return requestCollectSpuCounts();
            }
        }, callback);
    }
}
