/*
 * Fetches the user's recommendation switch on a background thread and publishes it in a static
 * flag. The flag stays false until a call succeeds with return code 0; failures keep the previous
 * value and are reported.
 */
package com.milania.common.utils;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.request.UserRec_GetUserRecommendSwitch;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.milania.utils.Logger;
import com.milania.utils.ThreadUtils;

public class RecommendSwitchUtil {
    /**
     * volatile, so reads on other threads see the value written by the worker.
     */
    public static volatile boolean recommendEnabled;

    public static void initRecommendSwitch(){
        ThreadUtils.execute(() -> {
            try {
                ApiCall<Api_BoolResp> apiCall = new UserRec_GetUserRecommendSwitch();
                BaseFacade.request(apiCall);
                if (apiCall.getReturnCode() == 0) {
                    recommendEnabled = apiCall.getResponse().value;
                }
            } catch (Exception e) {
                Logger.reportException("RecommendSwitchUtil.initSwitchState",e);
            }
        });
    }
}
