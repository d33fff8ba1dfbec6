/*
 * Builds the collectSpu.saveCollectSpu call for an array of product ids and reads the reply as a
 * BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Adds products to the user's collection.
 */
public class CollectSpu_SaveCollectSpu extends ApiCall<Api_BoolResp> {

    public CollectSpu_SaveCollectSpu(int[] spuIds) {
        super("collectSpu.saveCollectSpu", 1);
        setOrigin("api-gateway");
        // Gson renders the ids as a JSON array, e.g. {5} becomes "[5]", and an empty array becomes
        // "[]".
        params.put("spuIds", new Gson().toJson(spuIds));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
