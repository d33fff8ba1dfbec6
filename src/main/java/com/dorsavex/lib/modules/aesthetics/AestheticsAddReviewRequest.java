/*
 * Builds an "aestheticslab.addReview" request with origin "api-gateway". The constructor
 * serializes the review object into one string parameter, and getResult turns the JSON reply into
 * an Api_NumberResp. A serialization failure is thrown at once as a LocalException, while a parse
 * failure is only logged and yields null.
 */
package com.dorsavex.lib.modules.aesthetics;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AESTHETICSLAB_AddReviewRequest;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;

public class AestheticsAddReviewRequest extends ApiCall<Api_NumberResp> {
    public AestheticsAddReviewRequest(Api_AESTHETICSLAB_AddReviewRequest resp) {
        super("aestheticslab.addReview", 1);
        setOrigin("api-gateway");
        try {
            params.put("reviewInfo", resp.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NumberResp getResult(JsonObject jsonObject) {
        // Stays null when deserialize throws, so callers of the result must expect null.
        Api_NumberResp obj = null;
        try {
            obj = Api_NumberResp.deserialize(jsonObject);
        } catch (Exception e) {
            logger.logError("Api_NumberResp deserialize failed.", e);
        }

        return obj;
    }

    private AestheticsAddReviewRequest() {
        super("aestheticslab.addReview", 1);
        setOrigin("api-gateway");
    }
}
