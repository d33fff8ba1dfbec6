/*
 * Builds a request that carries one resource-content query object, turned into JSON text in the
 * constructor, and reads the reply into a response object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentRequest;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentResponse;
import com.google.gson.JsonObject;

/**
 * Loads the content of page resources.
 */
public class Urdm_GetResourceContent extends ApiCall<Api_URDM_ResourceContentResponse> {

    public Urdm_GetResourceContent(Api_URDM_ResourceContentRequest request) {
        super("urdm.getResourceContent", 0);
        setOrigin("api-gateway");
        // Any failure in serialize, including a null request, becomes a LocalException, so the
        // object is never created with a half-filled parameter map.
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_URDM_ResourceContentResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_URDM_ResourceContentResponse::deserialize);
    }
}
