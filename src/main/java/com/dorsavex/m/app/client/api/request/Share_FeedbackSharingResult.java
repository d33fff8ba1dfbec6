/*
 * Builds the ApiCall for "share.feedbackSharingResult" from a share id and a platform, with an
 * optional moments flag, and reads an Api_NumberResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.google.gson.JsonObject;

/**
 * Reports that content was shared to a platform.
 */
public class Share_FeedbackSharingResult extends ApiCall<Api_NumberResp> {

    public Share_FeedbackSharingResult(String shareId, String sharePlatform) {
        super("share.feedbackSharingResult", 0);
        setOrigin("api-gateway");
        // A null id or platform is skipped rather than sent.
        if (shareId != null) {
            params.put("shareId", shareId);
        }
        if (sharePlatform != null) {
            params.put("sharePlatform", sharePlatform);
        }
    }

    /**
     * Takes a primitive boolean, so once this is called the key is always present as "true" or
     * "false"; if it is never called, no key is put.
     */
    public void setShareToCustomerMoment(boolean shareToCustomerMoment) {
        params.put("shareToCustomerMoment", String.valueOf(shareToCustomerMoment));
    }

    @Override
    protected Api_NumberResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NumberResp::deserialize);
    }
}
