/*
 * Builds the collectSpu.getSpuCollectState call for one product id and reads the reply as a
 * BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Tells whether the user has collected a product.
 */
public class CollectSpu_GetSpuCollectState extends ApiCall<Api_BoolResp> {

    public CollectSpu_GetSpuCollectState(int spuId) {
        super("collectSpu.getSpuCollectState", 1);
        setOrigin("api-gateway");
        // The id is sent as decimal text, e.g. 42 becomes "42".
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
