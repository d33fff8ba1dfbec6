/*
 * Builds the ApiCall for "socialCustomerShareMoment.batchShareMoment" from a list of share-moment
 * requests and reads an Api_NumberArrayResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NumberArrayResp;
import com.dorsavex.m.app.client.api.resp.Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Shares several products to the logged-in user's moments.
 */
public class SocialCustomerShareMoment_BatchShareMoment extends ApiCall<Api_NumberArrayResp> {

    public SocialCustomerShareMoment_BatchShareMoment(List<Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq> momentList) {
        // Passes 1 as the second superclass argument, as the other socialCustomerShareMoment calls
        // do.
        super("socialCustomerShareMoment.batchShareMoment", 1);
        setOrigin("api-gateway");
        try {
            // Items are serialized in order into one JsonArray sent under "momentList"; an empty
            // list sends "[]", while a null list or a null item raises a LocalException with
            // SERIALIZE_ERROR from the constructor.
            JsonArray array = new JsonArray();
            for (Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq item : momentList) {
                array.add(item.serialize());
            }
            params.put("momentList", array.toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NumberArrayResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NumberArrayResp::deserialize);
    }
}
