/*
 * Builds an "aestheticslab.getReviewDetail" request with origin "api-gateway" that sends one id
 * and parses the JSON reply into Api_AESTHETICSLAB_ReviewDetailResp. A failure while building the
 * parameter is rethrown as a LocalException; a parse failure is logged and returns null.
 */
package com.dorsavex.lib.modules.aesthetics;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AESTHETICSLAB_ReviewDetailResp;

public class ReviewDetailRequest extends ApiCall<Api_AESTHETICSLAB_ReviewDetailResp> {
    public ReviewDetailRequest(long submissionId) {
        super("aestheticslab.getReviewDetail", 0);
        setOrigin("api-gateway");
        try {
            // The constructor's submissionId is sent under the key reviewId as decimal text, e.g.
            // 42 becomes "42".
            params.put("reviewId", String.valueOf(submissionId));
        }  catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_AESTHETICSLAB_ReviewDetailResp getResult(JsonObject jsonObject) {
        Api_AESTHETICSLAB_ReviewDetailResp obj = null;
        try {
            obj = Api_AESTHETICSLAB_ReviewDetailResp.deserialize(jsonObject);
        } catch (Exception e) {
            logger.logError("Api_AESTHETICSLAB_ReviewDetailResp deserialize failed.", e);
        }

        return obj;
    }

    private ReviewDetailRequest() {
        super("aestheticslab.getReviewDetail", 0);
        setOrigin("api-gateway");
    }
}
