/*
 * Builds the argument-free collectSpu.getCollectSpuCount call and reads the reply as a
 * CollectSpuCount object rather than a plain number.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_COLLECTSPU_CollectSpuCount;

/**
 * Counts the products the user has collected.
 */
public class CollectSpu_GetCollectSpuCount extends ApiCall<Api_COLLECTSPU_CollectSpuCount> {

    public CollectSpu_GetCollectSpuCount() {
        super("collectSpu.getCollectSpuCount", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_COLLECTSPU_CollectSpuCount getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_COLLECTSPU_CollectSpuCount::deserialize);
    }
}
