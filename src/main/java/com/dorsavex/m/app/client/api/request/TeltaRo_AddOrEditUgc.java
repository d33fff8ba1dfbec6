/*
 * Builds the ApiCall for "teltaRo.addOrEditUgc" from one Api_TELTARO_TopicUGCRequest and reads an
 * Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_TELTARO_TopicUGCRequest;
import com.google.gson.JsonObject;

/**
 * Adds or edits the logged-in user's post in a topic.
 */
public class TeltaRo_AddOrEditUgc extends ApiCall<Api_BoolResp> {

    public TeltaRo_AddOrEditUgc(Api_TELTARO_TopicUGCRequest request) {
        super("teltaRo.addOrEditUgc", 1);
        setOrigin("api-gateway");
        // The request is sent as JSON text under "request"; a null request or a failing serialize
        // becomes a LocalException with SERIALIZE_ERROR, so no instance is created.
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
