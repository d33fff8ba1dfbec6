/*
 * Builds the ApiCall for "socialCustomerShareMoment.canShareMoment" for several product ids and
 * reads the answer as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Asks whether the logged-in user can share products to moments.
 */
public class SocialCustomerShareMoment_CanShareMoment extends ApiCall<Api_BoolResp> {

    public SocialCustomerShareMoment_CanShareMoment(int[] productIds) {
        super("socialCustomerShareMoment.canShareMoment", 1);
        setOrigin("api-gateway");
        // Gson writes the ids as one JSON array string, for example {4, 9} as "[4,9]"; there is no
        // null check, so a null array is sent as "null".
        params.put("productIds", new Gson().toJson(productIds));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
