/*
 * Builds the ApiCall for "socialCustomerShareMoment.shareMoment" from one share-moment request and
 * reads an Api_NumberResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.api.resp.Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq;
import com.google.gson.JsonObject;

/**
 * Shares a product to the logged-in user's moments.
 */
public class SocialCustomerShareMoment_ShareMoment extends ApiCall<Api_NumberResp> {

    public SocialCustomerShareMoment_ShareMoment(Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq request) {
        super("socialCustomerShareMoment.shareMoment", 1);
        setOrigin("api-gateway");
        // Takes the same request type as the batch call but sends a single one, as a JSON object
        // string under "request"; a null request or a serialize failure becomes a LocalException
        // with SERIALIZE_ERROR.
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NumberResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NumberResp::deserialize);
    }
}
