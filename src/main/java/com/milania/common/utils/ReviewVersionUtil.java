/*
 * Caches in a static flag whether the server reports this build as a review version.
 * fetchReviewVersion runs the request on a background thread, and isReviewVersion returns false
 * until a call succeeds with return code 0.
 */
package com.milania.common.utils;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.SocialConfig_IsReviewVersion;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.milania.utils.ThreadUtils;

public class ReviewVersionUtil {

    private static boolean reviewVersion = false;

    public static boolean isReviewVersion() {
        return reviewVersion;
    }

    public static void fetchReviewVersion() {
        ThreadUtils.execute(() -> {
            try {
                ApiCall<Api_BoolResp> apiCall = new SocialConfig_IsReviewVersion();
                BaseFacade.request(apiCall);
                // A non-zero return code or any exception leaves the flag unchanged, and
                // exceptions are dropped without logging.
                if (apiCall.getReturnCode() == 0) {
                    reviewVersion = apiCall.getResponse().value;
                }
            } catch (Exception e) {

            }
        });
    }
}
